/*
 * Binds the views of the item_park layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up six required children by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. A successful bind returns a holder whose final
 * fields keep those views, with the layout's ConstraintLayout as root.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is set once
 * there.
 */
public final class ItemParkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Group, so visibility set on it is applied to every view it
   * references in one call.
   */
  @NonNull
  public final Group groupDistance;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDistance;

  private ItemParkBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupDistance,
      @NonNull ImageView imageView4, @NonNull ImageView ivCompanyLogo, @NonNull TextView tvAddress,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.groupDistance = groupDistance;
    this.imageView4 = imageView4;
    this.ivCompanyLogo = ivCompanyLogo;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout_ attributes have no parent to build
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent only supplies layout params, and addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.group_distance;
      Group groupDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupDistance == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_company_logo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new ItemParkBinding((ConstraintLayout) rootView, groupDistance, imageView4,
          ivCompanyLogo, tvAddress, tvCompanyName, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
