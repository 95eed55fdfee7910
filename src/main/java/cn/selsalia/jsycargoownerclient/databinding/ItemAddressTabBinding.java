/*
 * Binds the item_address_tab layout, a FrameLayout holding one TextView found by id. bind looks up
 * that single child and builds the binding, while both inflate overloads inflate the layout and
 * hand its root to bind.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class ItemAddressTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTabItem;

  private ItemAddressTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressTabBinding bind(@NonNull View rootView) {
    // Here the label carries the resolved name string instead of an int id. The name is therefore
    // computed inside the block, just before the break, and used directly in the exception below.
    String missingId;
    missingId: {
      TextView tvTabItem = ViewBindings.findChildViewById(rootView, R.id.tv_tab_item);
      if (tvTabItem == null) {
        missingId = rootView.getResources().getResourceName(R.id.tv_tab_item);
        break missingId;
      }
      // The root is cast, not checked, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemAddressTabBinding((FrameLayout) rootView, tvTabItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
