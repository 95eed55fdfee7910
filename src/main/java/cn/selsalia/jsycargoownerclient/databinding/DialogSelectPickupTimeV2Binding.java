/*
 * Binds the dialog_select_pickup_time_v2 layout's close image, two RecyclerViews, title text and a
 * plain View to typed fields. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order, then either builds the binding
 * or throws with the name of the first id it could not find. Callers reach the children through
 * the public final fields and the ConstraintLayout root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class DialogSelectPickupTimeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view31;

  /**
   * Private, so every instance comes out of bind, where each argument has already been checked for
   * null.
   */
  private DialogSelectPickupTimeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RecyclerView rvDate, @NonNull RecyclerView rvTime,
      @NonNull TextView tvTitle, @NonNull View view31) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvDate = rvDate;
    this.rvTime = rvTime;
    this.tvTitle = tvTitle;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPickupTimeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from for the layout's
    // root element, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPickupTimeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so this call returns the layout's own root and not parent. A given
    // parent still shapes the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_select_pickup_time_v2, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPickupTimeV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_date;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new DialogSelectPickupTimeV2Binding((ConstraintLayout) rootView, ivCancel, rvDate,
          rvTime, tvTitle, view31);
    }
    // Only reached by a break, so id still holds the failed lookup. For example, if iv_cancel and
    // rv_date are found but rv_time is not, the message names rv_time, and tv_title and view31 are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
