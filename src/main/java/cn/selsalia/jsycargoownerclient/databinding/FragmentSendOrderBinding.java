/*
 * Holds the fragment_send_order layout's search field, image view, TabLayout and ViewPager2 in
 * final fields, set once by the private constructor. Instances come only from bind, which inflate
 * calls after creating the views. bind resolves the four children in order and throws at the first
 * absent one, so no partly filled object escapes.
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

import cn.selsalia.baselibrary.view.EditTextWithDel;
import cn.selsalia.jsycargoownerclient.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of R.layout.fragment_send_order.
 */
public final class FragmentSendOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditTextWithDel, so the view with id edit_search must be that class or a subclass, or
   * the typed assignment in bind fails.
   */
  @NonNull
  public final EditTextWithDel editSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentSendOrderBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithDel editSearch, @NonNull ImageView ivSearch,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays out of this call, so the inflater returns the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_send_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditTextWithDel editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The ids tabLayout and viewpager also appear in fragment_order. Lookups are scoped to this
      // rootView, so the shared names do not clash.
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

      return new FragmentSendOrderBinding((LinearLayout) rootView, editSearch, ivSearch, tabLayout,
          viewpager);
    }
    // For example, with edit_search and iv_search present but no tabLayout, id is R.id.tabLayout
    // and the message ends in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
