/*
 * Holds typed references to the views of the activity_user_information layout so that callers do
 * not repeat id lookups. Both inflate overloads end in bind, and a root that is already inflated
 * can be passed to bind directly. bind looks up nine required child views in a fixed order and
 * builds the object only when every one is found. The first absent id stops the lookups and raises
 * an exception that names it. All fields are final and set once, so a binding always matches the
 * view tree it was built from.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.ItemInformationView;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityUserInformationBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout
     * rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain View, so any view type carrying this id is accepted, while the narrower
     * fields fail with ClassCastException when a view of another type has the id.
     */
    @NonNull
    public final View driver2;

    @NonNull
    public final ItemInformationView itemArea;

    @NonNull
    public final ItemInformationView itemName;

    @NonNull
    public final ItemInformationView itemSex;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ShapeableImageView ivHeaderImg;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TitleView userInfoTitleView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityUserInformationBinding(@NonNull ConstraintLayout rootView, @NonNull View driver2,
            @NonNull ItemInformationView itemArea, @NonNull ItemInformationView itemName,
            @NonNull ItemInformationView itemSex, @NonNull ImageView ivArrow,
            @NonNull ShapeableImageView ivHeaderImg, @NonNull RelativeLayout rlHeader,
            @NonNull TextView tvHeader, @NonNull TitleView userInfoTitleView) {
        this.rootView = rootView;
        this.driver2 = driver2;
        this.itemArea = itemArea;
        this.itemName = itemName;
        this.itemSex = itemSex;
        this.ivArrow = ivArrow;
        this.ivHeaderImg = ivHeaderImg;
        this.rlHeader = rlHeader;
        this.tvHeader = tvHeader;
        this.userInfoTitleView = userInfoTitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container; use the
        // three-argument form when the view will be added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. With attachToRoot
        // false, inflate returns the layout root itself, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.activity_user_information, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInformationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block while id still holds the failing id;
        // only a full run reaches the return inside. For example, if item_name and item_sex are
        // both absent, the break at item_name fires first and item_sex is never looked up, so only
        // item_name is reported.
        missingId: {
            id = R.id.driver2;
            View driver2 = ViewBindings.findChildViewById(rootView, id);
            if (driver2 == null) {
                break missingId;
            }

            id = R.id.item_area;
            ItemInformationView itemArea = ViewBindings.findChildViewById(rootView, id);
            if (itemArea == null) {
                break missingId;
            }

            id = R.id.item_name;
            ItemInformationView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_sex;
            ItemInformationView itemSex = ViewBindings.findChildViewById(rootView, id);
            if (itemSex == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_header_img;
            ShapeableImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderImg == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.user_info_titleView;
            TitleView userInfoTitleView = ViewBindings.findChildViewById(rootView, id);
            if (userInfoTitleView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all the lookups have succeeded.
            return new ActivityUserInformationBinding((ConstraintLayout) rootView, driver2, itemArea,
                    itemName, itemSex, ivArrow, ivHeaderImg, rlHeader, tvHeader, userInfoTitleView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
