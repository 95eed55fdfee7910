/*
 * Gives typed access to the ten required views of the activity_value_added_services layout: a
 * confirm button, four checkboxes, a receipt switch with its container, a title view and two text
 * views. The inflate overloads create the layout and hand its root to bind, which finds every view
 * by id in declaration order. bind returns a filled object only if all ten are present. Otherwise
 * it throws, naming the first id it could not find, so callers never receive a binding with a null
 * field.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityValueAddedServicesBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the top of the inflated layout, separate from the nested
     * clReceipt container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final JsCommonButton btnConfirm;

    @NonNull
    public final CheckBox cbCopyIdCard;

    @NonNull
    public final CheckBox cbSeal;

    @NonNull
    public final CheckBox cbSignIdCard;

    @NonNull
    public final CheckBox cbSignName;

    /**
     * A ConstraintLayout inside the root, looked up by id like any other child; it is distinct
     * from rootView.
     */
    @NonNull
    public final ConstraintLayout clReceipt;

    /**
     * Typed as android.widget.Switch, so a view with this id of any other class fails the lookup
     * with ClassCastException.
     */
    @NonNull
    public final Switch switchReceipt;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView tvReceipt;

    /**
     * Private, so the only way to build a binding is through bind, after all ten lookups have
     * succeeded.
     */
    private ActivityValueAddedServicesBinding(@NonNull ConstraintLayout rootView,
            @NonNull JsCommonButton btnConfirm, @NonNull CheckBox cbCopyIdCard,
            @NonNull CheckBox cbSeal, @NonNull CheckBox cbSignIdCard, @NonNull CheckBox cbSignName,
            @NonNull ConstraintLayout clReceipt, @NonNull Switch switchReceipt,
            @NonNull TitleView titleView, @NonNull TextView tvContactName,
            @NonNull TextView tvReceipt) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cbCopyIdCard = cbCopyIdCard;
        this.cbSeal = cbSeal;
        this.cbSignIdCard = cbSignIdCard;
        this.cbSignName = cbSignName;
        this.clReceipt = clReceipt;
        this.switchReceipt = switchReceipt;
        this.titleView = titleView;
        this.tvContactName = tvContactName;
        this.tvReceipt = tvReceipt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityValueAddedServicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityValueAddedServicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but is not attached here, so inflate returns the
        // layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_value_added_services, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers attaching must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityValueAddedServicesBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Lookups run in field order, and the first null breaks out with id set to that view's id.
        // If cb_seal is missing, for example, btn_confirm and cb_copy_id_card are found, the break
        // fires with id equal to R.id.cb_seal, and cb_sign_id_card onward are never searched.
        missingId: {
            id = R.id.btn_confirm;
            JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cb_copy_id_card;
            CheckBox cbCopyIdCard = ViewBindings.findChildViewById(rootView, id);
            if (cbCopyIdCard == null) {
                break missingId;
            }

            id = R.id.cb_seal;
            CheckBox cbSeal = ViewBindings.findChildViewById(rootView, id);
            if (cbSeal == null) {
                break missingId;
            }

            id = R.id.cb_sign_id_card;
            CheckBox cbSignIdCard = ViewBindings.findChildViewById(rootView, id);
            if (cbSignIdCard == null) {
                break missingId;
            }

            id = R.id.cb_sign_name;
            CheckBox cbSignName = ViewBindings.findChildViewById(rootView, id);
            if (cbSignName == null) {
                break missingId;
            }

            id = R.id.cl_receipt;
            ConstraintLayout clReceipt = ViewBindings.findChildViewById(rootView, id);
            if (clReceipt == null) {
                break missingId;
            }

            id = R.id.switch_receipt;
            Switch switchReceipt = ViewBindings.findChildViewById(rootView, id);
            if (switchReceipt == null) {
                break missingId;
            }

            // The id names here mix camelCase and snake_case, and each R.id name must match the
            // layout's id exactly.
            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_contact_name;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.tv_receipt;
            TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
            if (tvReceipt == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown at this point.
            return new ActivityValueAddedServicesBinding((ConstraintLayout) rootView, btnConfirm,
                    cbCopyIdCard, cbSeal, cbSignIdCard, cbSignName, clReceipt, switchReceipt,
                    titleView, tvContactName, tvReceipt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so the @NonNull return is
        // always kept.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
