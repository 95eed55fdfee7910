/*
 * Wraps the item_place_order_tab layout, whose one required child is tv_tab_item, and exposes it
 * beside the ConstraintLayout root. inflate creates the tree and delegates to bind, which either
 * returns the holder or throws, naming the missing id.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class ItemPlaceOrderTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabItem;

  private ItemPlaceOrderTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView instead of by the inflater, so bind always receives the
    // item's own root rather than the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_place_order_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceOrderTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_tab_item;
      TextView tvTabItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTabItem == null) {
        break missingId;
      }

      // With a single lookup, tv_tab_item is the only id the error can report. The cast to
      // ConstraintLayout happens only after that lookup succeeds.
      return new ItemPlaceOrderTabBinding((ConstraintLayout) rootView, tvTabItem);
    }
    // The message carries the full resource name, e.g.
    // "cn.selsalia.jsycargoownerclient:id/tv_tab_item".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
