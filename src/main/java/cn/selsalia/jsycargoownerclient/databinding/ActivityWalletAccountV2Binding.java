/*
 * Binds the four required views of the activity_wallet_account_v2 layout: a back image, a
 * placeholder view, a TabLayout and a ViewPager2. Both inflate overloads hand the inflated root to
 * bind, which finds each id in order. bind builds the object only when all four are present and
 * otherwise throws, naming the first id it could not find.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selsalia.jsycargoownerclient.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityWalletAccountV2Binding implements ViewBinding {
    /**
     * Private and exposed only through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * A plain View, so any view type with this id is accepted.
     */
    @NonNull
    public final View placeholderView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Private, so objects come only from bind after all four lookups have succeeded.
     */
    private ActivityWalletAccountV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBack, @NonNull View placeholderView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.placeholderView = placeholderView;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletAccountV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletAccountV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; with attachToRoot false, inflate returns the
        // layout root for bind.
        View root = inflater.inflate(R.layout.activity_wallet_account_v2, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here, so a parent must be passed when
            // attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletAccountV2Binding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out with id holding that view's id. For example, if tabLayout is
        // absent, iv_back and placeholder_view are found, the break leaves id as R.id.tabLayout,
        // and viewpager is never searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // R.id.placeholder_view is the same constant that ActivityWalletAccountBinding looks
            // up, but each bind searches only under its own root.
            id = R.id.placeholder_view;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other type.
            return new ActivityWalletAccountV2Binding((ConstraintLayout) rootView, ivBack,
                    placeholderView, tabLayout, viewpager);
        }
        // getResourceName gives the package:type/entry name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
