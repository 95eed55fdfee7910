/*
 * Binds the item_waybill_tab layout, a ConstraintLayout wrapping one TextView, to typed fields.
 * Unlike ItemTabBinding, whose root is the TextView itself, the text view here is a child. bind
 * therefore searches for tv_tab_item and throws a NullPointerException naming it when it is
 * absent.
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

public final class ItemWaybillTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabItem;

  private ItemWaybillTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_waybill_tab, parent, false);
    // parent must be non-null on this path. inflate was called detached, so root remains the item
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_tab_item;
      TextView tvTabItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTabItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemWaybillTabBinding((ConstraintLayout) rootView, tvTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
