/*
 * Binds the five required views of the activity_verification_code layout to typed fields: a login
 * button, a title image, a retry text, a VerificationCodeView and a text view named view1. The
 * layout is produced by inflate, and bind resolves each id in order. bind either returns a
 * complete binding or throws an exception that names the first missing id.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.VerificationCodeView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityVerificationCodeBinding implements ViewBinding {
    /**
     * Only getRoot exposes it, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final JsCommonButton btnLogin;

    @NonNull
    public final ImageView ivLoginTitle;

    @NonNull
    public final TextView tvRetryGetCode;

    /**
     * Typed as the library's VerificationCodeView, so the view with this id must be of that class
     * or a subclass.
     */
    @NonNull
    public final VerificationCodeView vcode;

    @NonNull
    public final TextView view1;

    /**
     * Private, so objects come only from bind, which passes five non-null views that have been
     * checked.
     */
    private ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull JsCommonButton btnLogin, @NonNull ImageView ivLoginTitle,
            @NonNull TextView tvRetryGetCode, @NonNull VerificationCodeView vcode,
            @NonNull TextView view1) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.ivLoginTitle = ivLoginTitle;
        this.tvRetryGetCode = tvRetryGetCode;
        this.vcode = vcode;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; prefer the overload with a parent when the root will live in
        // a container, so its layout params are honoured.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, which is what
        // bind and getRoot need.
        View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Any null lookup breaks out with id still naming that view. With vcode absent, for
        // instance, three lookups succeed, the break leaves id as R.id.vcode, and view1 is not
        // searched.
        missingId: {
            id = R.id.btn_login;
            JsCommonButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.iv_login_title;
            ImageView ivLoginTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginTitle == null) {
                break missingId;
            }

            id = R.id.tv_retry_get_code;
            TextView tvRetryGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryGetCode == null) {
                break missingId;
            }

            id = R.id.vcode;
            VerificationCodeView vcode = ViewBindings.findChildViewById(rootView, id);
            if (vcode == null) {
                break missingId;
            }

            id = R.id.view1;
            TextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityVerificationCodeBinding((ConstraintLayout) rootView, btnLogin,
                    ivLoginTitle, tvRetryGetCode, vcode, view1);
        }
        // getResourceName makes the message readable by giving the full package:type/entry name of
        // the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
