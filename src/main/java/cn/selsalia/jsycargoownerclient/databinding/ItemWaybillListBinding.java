/*
 * Binds the item_waybill_list layout to typed public fields. The layout is a ConstraintLayout row
 * with two JsCommonButton buttons, a plain View, two ImageViews and ten TextViews. inflate creates
 * the view, and bind resolves all fifteen children in a fixed order. The search stops at the first
 * missing id with a NullPointerException that names it. The private constructor runs only after
 * every lookup succeeded, so no field of a built instance is null.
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

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsycargoownerclient.R;

public final class ItemWaybillListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the found view to JsCommonButton, so a different view class under btn_left fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final JsCommonButton btnLeft;

  @NonNull
  public final JsCommonButton btnRight;

  /**
   * Declared as a plain View, so any view type under first_line satisfies the binding, and callers
   * get no type-specific methods.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final ImageView ivOrderArrow;

  @NonNull
  public final ImageView ivOrderCar;

  @NonNull
  public final TextView tvItemOrderEnd;

  @NonNull
  public final TextView tvItemOrderGoods;

  @NonNull
  public final TextView tvItemOrderNumber;

  @NonNull
  public final TextView tvItemOrderReceiver;

  @NonNull
  public final TextView tvItemOrderSender;

  @NonNull
  public final TextView tvItemOrderStart;

  @NonNull
  public final TextView tvItemOrderState;

  @NonNull
  public final TextView tvOrderDetailInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Adding a child means
   * updating the fields, this signature and the constructor call in bind together.
   */
  private ItemWaybillListBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnLeft, @NonNull JsCommonButton btnRight, @NonNull View firstLine,
      @NonNull ImageView ivOrderArrow, @NonNull ImageView ivOrderCar,
      @NonNull TextView tvItemOrderEnd, @NonNull TextView tvItemOrderGoods,
      @NonNull TextView tvItemOrderNumber, @NonNull TextView tvItemOrderReceiver,
      @NonNull TextView tvItemOrderSender, @NonNull TextView tvItemOrderStart,
      @NonNull TextView tvItemOrderState, @NonNull TextView tvOrderDetailInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.firstLine = firstLine;
    this.ivOrderArrow = ivOrderArrow;
    this.ivOrderCar = ivOrderCar;
    this.tvItemOrderEnd = tvItemOrderEnd;
    this.tvItemOrderGoods = tvItemOrderGoods;
    this.tvItemOrderNumber = tvItemOrderNumber;
    this.tvItemOrderReceiver = tvItemOrderReceiver;
    this.tvItemOrderSender = tvItemOrderSender;
    this.tvItemOrderStart = tvItemOrderStart;
    this.tvItemOrderState = tvItemOrderState;
    this.tvOrderDetailInfo = tvOrderDetailInfo;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaybillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so layout params stay unset until the row is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaybillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root stays the row itself because attachToRoot is false here. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_waybill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaybillListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, so when several ids are absent only the first in this order
    // reaches the message. For example, if both tv_price and tv_time are missing, tv_price is
    // reported.
    missingId: {
      id = R.id.btn_left;
      JsCommonButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      JsCommonButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.first_line;
      // Assigned as View, so this lookup can fail only by absence, never by type.
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.iv_order_arrow;
      ImageView ivOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderArrow == null) {
        break missingId;
      }

      id = R.id.iv_order_car;
      ImageView ivOrderCar = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCar == null) {
        break missingId;
      }

      id = R.id.tv_item_order_end;
      TextView tvItemOrderEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderEnd == null) {
        break missingId;
      }

      id = R.id.tv_item_order_goods;
      TextView tvItemOrderGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderGoods == null) {
        break missingId;
      }

      id = R.id.tv_item_order_number;
      TextView tvItemOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_order_receiver;
      TextView tvItemOrderReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderReceiver == null) {
        break missingId;
      }

      id = R.id.tv_item_order_sender;
      TextView tvItemOrderSender = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderSender == null) {
        break missingId;
      }

      id = R.id.tv_item_order_start;
      TextView tvItemOrderStart = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderStart == null) {
        break missingId;
      }

      id = R.id.tv_item_order_state;
      TextView tvItemOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_info;
      TextView tvOrderDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout is detected only after all
      // fifteen children were found.
      return new ItemWaybillListBinding((ConstraintLayout) rootView, btnLeft, btnRight, firstLine,
          ivOrderArrow, ivOrderCar, tvItemOrderEnd, tvItemOrderGoods, tvItemOrderNumber,
          tvItemOrderReceiver, tvItemOrderSender, tvItemOrderStart, tvItemOrderState,
          tvOrderDetailInfo, tvPrice, tvTime);
    }
    // id holds whichever of the fifteen lookups failed, and getResourceName renders it as a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
