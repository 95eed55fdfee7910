/*
 * Binds the electronic-stub screen layout to four required children: a back ImageView, a plain
 * View, a Material Components TabLayout and a ViewPager2. inflate produces the layout root and
 * passes it to bind. bind resolves the four ids in turn and either returns the populated binding
 * or throws a NullPointerException naming the first id it did not find.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selsalia.jsycargoownerclient.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.activity_electronic_stub.
 */
public final class ActivityElectronicStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so the lookup only requires that some view carries this id, and callers
   * get the base View API.
   */
  @NonNull
  public final View placeholderView;

  /**
   * TabLayout and the ViewPager2 below are bound independently; nothing here links them, so the
   * code holding the binding must connect tabs to pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityElectronicStubBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull View placeholderView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.placeholderView = placeholderView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; attaching the root is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params, because attachment is false, so
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_electronic_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectronicStubBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checked first in field-name order, so a layout missing iv_back and tabLayout reports
      // iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      // Fails with ClassCastException if rootView is not a LinearLayout, even when all four
      // children exist.
      return new ActivityElectronicStubBinding((LinearLayout) rootView, ivBack, placeholderView,
          tabLayout, viewpager);
    }
    // Converts the int id to a readable resource name, for example one ending in id/viewpager, for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
