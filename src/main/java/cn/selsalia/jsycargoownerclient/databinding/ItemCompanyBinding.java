/*
 * Wraps the item_company layout, exposing two ConstraintLayout Groups, four ImageViews and five
 * TextViews under a ConstraintLayout root. inflate creates the tree and calls bind, which checks
 * eleven ids one after another. bind constructs the holder only when every lookup has returned a
 * view. The first id that finds nothing is turned into its resource name and thrown in a
 * NullPointerException, so a layout edit that drops or renames any of these ids fails at bind time
 * rather than later at use.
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

public final class ItemCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group draws nothing itself; changing its visibility changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupAddress;

  @NonNull
  public final Group groupDistance;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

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

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvStartAddress;

  private ItemCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAddress,
      @NonNull Group groupDistance, @NonNull ImageView imageView, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView ivCompanyLogo, @NonNull TextView tvAddress,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDistance, @NonNull TextView tvEndAddress,
      @NonNull TextView tvStartAddress) {
    this.rootView = rootView;
    this.groupAddress = groupAddress;
    this.groupDistance = groupDistance;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivCompanyLogo = ivCompanyLogo;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvDistance = tvDistance;
    this.tvEndAddress = tvEndAddress;
    this.tvStartAddress = tvStartAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself, which bind needs; the parent only shapes
    // layout params. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Every lookup assigns id before searching, so when the block is left early, id holds exactly
    // the id that failed. If tv_distance and tv_end_address are both absent, tv_distance is
    // reported because it is checked first.
    missingId: {
      id = R.id.group_address;
      Group groupAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.group_distance;
      Group groupDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupDistance == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemCompanyBinding((ConstraintLayout) rootView, groupAddress, groupDistance,
          imageView, imageView3, imageView4, ivCompanyLogo, tvAddress, tvCompanyName, tvDistance,
          tvEndAddress, tvStartAddress);
    }
    // getResourceName yields a name such as cn.selsalia.jsycargoownerclient:id/tv_distance for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
