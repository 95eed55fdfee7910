/*
 * Wraps the item_home_tab layout, a LinearLayout root holding an icon and a label for one tab
 * item. inflate builds the tree and bind resolves both children. bind returns a binding when both
 * are present, or throws naming the first one absent.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.item_home_tab.
 */
public final class ItemHomeTabBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must use that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabItem;

  @NonNull
  public final TextView tvTabItem;

  private ItemHomeTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabItem,
      @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.ivTabItem = ivTabItem;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while attachment is left to the
    // addView below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.iv_tab_item;
      // iv_tab_item is checked before tv_tab_item; if both are absent, the exception names
      // iv_tab_item.
      ImageView ivTabItem = ViewBindings.findChildViewById(rootView, id);
      if (ivTabItem == null) {
        break missingId;
      }

      id = R.id.tv_tab_item;
      TextView tvTabItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTabItem == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new ItemHomeTabBinding((LinearLayout) rootView, ivTabItem, tvTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
