/*
 * Wraps the item_city_site layout: inflate builds the tree, and bind collects two ImageViews and
 * three TextViews by id. bind returns a holder, or throws with the name of the first id it cannot
 * find. clDeliver is not looked up as a child; it is the root itself, so clDeliver and getRoot()
 * return the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class ItemCitySiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, set from the cast of the root in bind.
   */
  @NonNull
  public final ConstraintLayout clDeliver;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvUserName;

  private ItemCitySiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeliver, @NonNull ImageView ivLocation,
      @NonNull ImageView ivMobile, @NonNull TextView tvAddress, @NonNull TextView tvMobile,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clDeliver = clDeliver;
    this.ivLocation = ivLocation;
    this.ivMobile = ivMobile;
    this.tvAddress = tvAddress;
    this.tvMobile = tvMobile;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the row layout params that fit that container,
    // while attachToRoot false keeps the row, not the parent, as the returned view.
    View root = inflater.inflate(R.layout.item_city_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySiteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Taken from the root rather than searched for, so it cannot be missing; the cast throws
      // ClassCastException first if the root is not a ConstraintLayout.
      ConstraintLayout clDeliver = (ConstraintLayout) rootView;

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // This is the last lookup; if only tv_user_name is absent, the four views already found are
      // discarded and the message names tv_user_name.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemCitySiteBinding((ConstraintLayout) rootView, clDeliver, ivLocation, ivMobile,
          tvAddress, tvMobile, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
