/*
 * Binds the views of the activity_cargo_source_detail layout to twenty-four typed final fields
 * under a ConstraintLayout root. Views are built by the inflate overloads or supplied by the
 * caller, then passed to bind. bind resolves each required id in a fixed order. As soon as one
 * lookup fails, bind stops and throws an exception naming that id. Only when every lookup succeeds
 * does it call the private constructor, so a returned binding never has a null field. Besides the
 * view references, the binding holds nothing, and it does not alter any view it finds.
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

import cn.selsalia.baselibrary.view.ItemInformationView;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.google.android.flexbox.FlexboxLayout;

public final class ActivityCargoSourceDetailBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after the cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final ConstraintLayout clSendReceiveCity;

  /**
   * FlexboxLayout comes from the Google flexbox library, so the layout must place that class at
   * this id for the lookup's cast to succeed.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView imageView2;

  /**
   * The four item fields use the project's ItemInformationView type; each matching id in the
   * layout must be declared with that class.
   */
  @NonNull
  public final ItemInformationView itemCreateTime;

  @NonNull
  public final ItemInformationView itemOrderPrice;

  @NonNull
  public final ItemInformationView itemPayType;

  @NonNull
  public final ItemInformationView itemReceipt;

  /**
   * line1 and view13 are held as plain View, so any view with those ids satisfies the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCargoName;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvEndArea;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvLoadService;

  @NonNull
  public final TextView tvPickupGood;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvSelfDelivery;

  @NonNull
  public final TextView tvSelfLift;

  @NonNull
  public final TextView tvStartArea;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvUnloadService;

  @NonNull
  public final View view13;

  /**
   * Reachable only through bind, which supplies the root plus all twenty-four child views in this
   * parameter order.
   */
  private ActivityCargoSourceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderInfo, @NonNull ConstraintLayout clSendReceiveCity,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView imageView2,
      @NonNull ItemInformationView itemCreateTime, @NonNull ItemInformationView itemOrderPrice,
      @NonNull ItemInformationView itemPayType, @NonNull ItemInformationView itemReceipt,
      @NonNull View line1, @NonNull TextView textView7, @NonNull TitleView titleView,
      @NonNull TextView tvCargoName, @NonNull TextView tvDelivery, @NonNull TextView tvEndArea,
      @NonNull TextView tvEndCity, @NonNull TextView tvLoadService, @NonNull TextView tvPickupGood,
      @NonNull TextView tvReceipt, @NonNull TextView tvSelfDelivery, @NonNull TextView tvSelfLift,
      @NonNull TextView tvStartArea, @NonNull TextView tvStartCity,
      @NonNull TextView tvUnloadService, @NonNull View view13) {
    this.rootView = rootView;
    this.clOrderInfo = clOrderInfo;
    this.clSendReceiveCity = clSendReceiveCity;
    this.flexboxLayout = flexboxLayout;
    this.imageView2 = imageView2;
    this.itemCreateTime = itemCreateTime;
    this.itemOrderPrice = itemOrderPrice;
    this.itemPayType = itemPayType;
    this.itemReceipt = itemReceipt;
    this.line1 = line1;
    this.textView7 = textView7;
    this.titleView = titleView;
    this.tvCargoName = tvCargoName;
    this.tvDelivery = tvDelivery;
    this.tvEndArea = tvEndArea;
    this.tvEndCity = tvEndCity;
    this.tvLoadService = tvLoadService;
    this.tvPickupGood = tvPickupGood;
    this.tvReceipt = tvReceipt;
    this.tvSelfDelivery = tvSelfDelivery;
    this.tvSelfLift = tvSelfLift;
    this.tvStartArea = tvStartArea;
    this.tvStartCity = tvStartCity;
    this.tvUnloadService = tvUnloadService;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCargoSourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no container is used, so the returned root is unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCargoSourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated top view; attaching to the parent,
    // when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_cargo_source_detail, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCargoSourceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // With twenty-four lookups in sequence, a layout missing several ids reports only the first in
    // this order, such as cl_order_info before any of the tv_ ids.
    missingId: {
      id = R.id.cl_order_info;
      // Each lookup searches the views below rootView; a null result means the layout has no view
      // with this id.
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.cl_send_receive_city;
      ConstraintLayout clSendReceiveCity = ViewBindings.findChildViewById(rootView, id);
      if (clSendReceiveCity == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.item_create_time;
      // Assigning the found view to ItemInformationView casts it, so a view of another class with
      // this id throws ClassCastException here rather than being skipped.
      ItemInformationView itemCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreateTime == null) {
        break missingId;
      }

      id = R.id.item_order_price;
      ItemInformationView itemOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderPrice == null) {
        break missingId;
      }

      id = R.id.item_pay_type;
      ItemInformationView itemPayType = ViewBindings.findChildViewById(rootView, id);
      if (itemPayType == null) {
        break missingId;
      }

      id = R.id.item_receipt;
      ItemInformationView itemReceipt = ViewBindings.findChildViewById(rootView, id);
      if (itemReceipt == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cargo_name;
      TextView tvCargoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoName == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_end_area;
      TextView tvEndArea = ViewBindings.findChildViewById(rootView, id);
      if (tvEndArea == null) {
        break missingId;
      }

      id = R.id.tv_end_city;
      TextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.tv_load_service;
      TextView tvLoadService = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadService == null) {
        break missingId;
      }

      id = R.id.tv_pickup_good;
      TextView tvPickupGood = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupGood == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_self_delivery;
      TextView tvSelfDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfDelivery == null) {
        break missingId;
      }

      id = R.id.tv_self_lift;
      TextView tvSelfLift = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfLift == null) {
        break missingId;
      }

      id = R.id.tv_start_area;
      TextView tvStartArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStartArea == null) {
        break missingId;
      }

      id = R.id.tv_start_city;
      TextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.tv_unload_service;
      TextView tvUnloadService = ViewBindings.findChildViewById(rootView, id);
      if (tvUnloadService == null) {
        break missingId;
      }

      id = R.id.view13;
      // This is the last check; passing it means every field argument below is non-null.
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityCargoSourceDetailBinding((ConstraintLayout) rootView, clOrderInfo,
          clSendReceiveCity, flexboxLayout, imageView2, itemCreateTime, itemOrderPrice, itemPayType,
          itemReceipt, line1, textView7, titleView, tvCargoName, tvDelivery, tvEndArea, tvEndCity,
          tvLoadService, tvPickupGood, tvReceipt, tvSelfDelivery, tvSelfLift, tvStartArea,
          tvStartCity, tvUnloadService, view13);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // tv_end_city yields the resource name ending in ":id/tv_end_city". An id unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception replaces any partial result, so no binding with missing views escapes
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
