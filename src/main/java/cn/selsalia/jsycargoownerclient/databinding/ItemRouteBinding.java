/*
 * Gives typed access to the twelve required children of the item_route layout under its
 * ConstraintLayout root. inflate builds the tree without attaching, adds it to the parent only on
 * request, and passes it to bind. bind looks up each child in field order and throws on the first
 * absent id; otherwise it returns a holder whose references stay fixed. Two of the children are
 * ConstraintLayout Groups, which let the caller show or hide sets of views in one call.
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

public final class ItemRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a Group, so visibility set on it is applied to each view it references, overriding
   * their own.
   */
  @NonNull
  public final Group groupTransfer;

  /**
   * Like groupTransfer, this is a Group whose visibility governs the views it references.
   */
  @NonNull
  public final Group groupTransitTime;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivSignTag;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRadiationCity;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvTransferAddress;

  @NonNull
  public final TextView tvTransitTime;

  /**
   * The constructor is private, so bind, after its checks, is the only way to build an instance
   * with all twelve references non-null.
   */
  private ItemRouteBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupTransfer,
      @NonNull Group groupTransitTime, @NonNull ImageView imageView5,
      @NonNull ImageView imageView9, @NonNull ImageView ivSignTag, @NonNull TextView textView6,
      @NonNull TextView tvEndAddress, @NonNull TextView tvPrice,
      @NonNull TextView tvRadiationCity, @NonNull TextView tvStartAddress,
      @NonNull TextView tvTransferAddress, @NonNull TextView tvTransitTime) {
    this.rootView = rootView;
    this.groupTransfer = groupTransfer;
    this.groupTransitTime = groupTransitTime;
    this.imageView5 = imageView5;
    this.imageView9 = imageView9;
    this.ivSignTag = ivSignTag;
    this.textView6 = textView6;
    this.tvEndAddress = tvEndAddress;
    this.tvPrice = tvPrice;
    this.tvRadiationCity = tvRadiationCity;
    this.tvStartAddress = tvStartAddress;
    this.tvTransferAddress = tvTransferAddress;
    this.tvTransitTime = tvTransitTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is detached and its layout_ attributes have
    // no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the item root itself rather than the parent.
    // attachToParent may be true only with a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This is the first check, so an item missing the transfer group fails here before any other
      // view is examined.
      id = R.id.group_transfer;
      Group groupTransfer = ViewBindings.findChildViewById(rootView, id);
      if (groupTransfer == null) {
        break missingId;
      }

      id = R.id.group_transitTime;
      Group groupTransitTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTransitTime == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.iv_sign_tag;
      ImageView ivSignTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSignTag == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_radiation_city;
      TextView tvRadiationCity = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiationCity == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_transfer_address;
      TextView tvTransferAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAddress == null) {
        break missingId;
      }

      // This is the last check. If only tv_transitTime is absent, all eleven earlier lookups
      // succeed and the message names tv_transitTime.
      id = R.id.tv_transitTime;
      TextView tvTransitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitTime == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups passed. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemRouteBinding((ConstraintLayout) rootView, groupTransfer, groupTransitTime,
          imageView5, imageView9, ivSignTag, textView6, tvEndAddress, tvPrice, tvRadiationCity,
          tvStartAddress, tvTransferAddress, tvTransitTime);
    }
    // The message uses the resource name of the id that stopped the block, e.g.
    // "cn.selsalia.jsycargoownerclient:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
