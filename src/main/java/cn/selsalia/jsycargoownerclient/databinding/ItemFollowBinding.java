/*
 * Inflates or wraps the item_follow layout and exposes its seven required child views as final
 * fields. Both inflate overloads end in bind, which looks up each child under the root in a fixed
 * order. It either builds the binding or throws, naming the first id it could not find. An
 * instance keeps no state beyond these references, set once in the private constructor.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.item_follow.
 */
public final class ItemFollowBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies that visibility to each view it
   * references in the layout.
   */
  @NonNull
  public final Group groupDistance;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  private ItemFollowBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupDistance,
      @NonNull ImageView ivLogo, @NonNull RatingBar ratingBar, @NonNull RecyclerView rvLabel,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.groupDistance = groupDistance;
    this.ivLogo = ivLogo;
    this.ratingBar = ratingBar;
    this.rvLabel = rvLabel;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  /**
   * Returns the same root on every call, typed as ConstraintLayout rather than View through a
   * covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and the inflater builds no layout params for
    // it from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.group_distance;
      // Lookups run in alphabetical field order; if both iv_logo and tv_name are absent, the
      // exception names iv_logo, since the first failure wins.
      Group groupDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupDistance == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFollowBinding((ConstraintLayout) rootView, groupDistance, ivLogo, ratingBar,
          rvLabel, tvAddress, tvDistance, tvName);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
