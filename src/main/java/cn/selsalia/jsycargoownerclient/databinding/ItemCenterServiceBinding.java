/*
 * Wraps the item_center_service layout, exposing its root ConstraintLayout, a TextView and a plain
 * View found by view_dot. inflate creates the view tree and passes it to bind, which checks both
 * children in turn. bind either builds the holder or throws, naming the first id it did not find.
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

public final class ItemCenterServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCenterService;

  /**
   * Typed only as View, so callers get no TextView or ImageView methods on it without a cast.
   */
  @NonNull
  public final View viewDot;

  private ItemCenterServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCenterService, @NonNull View viewDot) {
    this.rootView = rootView;
    this.tvCenterService = tvCenterService;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is attached separately so that the return value is the row itself; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_center_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterServiceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_center_service;
      TextView tvCenterService = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterService == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemCenterServiceBinding((ConstraintLayout) rootView, tvCenterService, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
