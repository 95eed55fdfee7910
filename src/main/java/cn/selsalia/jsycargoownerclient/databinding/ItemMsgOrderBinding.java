/*
 * Wraps an inflated item_msg_order layout: a LinearLayout root holding two JsCommonButton, two
 * TextView and one plain View, exposed as final fields. The inflate overloads lead into bind,
 * which looks up the five children by id in a fixed order and either returns a holder or throws.
 * The one-argument inflate builds a detached view that the caller must add to a hierarchy itself.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.item_msg_order.
 */
public final class ItemMsgOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnMsgAgree;

  @NonNull
  public final JsCommonButton btnMsgRefuse;

  @NonNull
  public final TextView tvWaybillMsgItemContent;

  @NonNull
  public final TextView tvWaybillMsgItemDate;

  @NonNull
  public final View viewDot;

  private ItemMsgOrderBinding(@NonNull LinearLayout rootView, @NonNull JsCommonButton btnMsgAgree,
      @NonNull JsCommonButton btnMsgRefuse, @NonNull TextView tvWaybillMsgItemContent,
      @NonNull TextView tvWaybillMsgItemDate, @NonNull View viewDot) {
    this.rootView = rootView;
    this.btnMsgAgree = btnMsgAgree;
    this.btnMsgRefuse = btnMsgRefuse;
    this.tvWaybillMsgItemContent = tvWaybillMsgItemContent;
    this.tvWaybillMsgItemDate = tvWaybillMsgItemDate;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout_ attributes;
    // attaching happens separately below, and with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_msg_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups run in declaration order, so when several views are missing the exception names the
    // first one in this order; for example, a layout lacking both buttons reports btn_msg_agree.
    missingId: {
      id = R.id.btn_msg_agree;
      JsCommonButton btnMsgAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnMsgAgree == null) {
        break missingId;
      }

      id = R.id.btn_msg_refuse;
      JsCommonButton btnMsgRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnMsgRefuse == null) {
        break missingId;
      }

      id = R.id.tv_waybill_msg_item_content;
      TextView tvWaybillMsgItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillMsgItemContent == null) {
        break missingId;
      }

      id = R.id.tv_waybill_msg_item_date;
      TextView tvWaybillMsgItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillMsgItemDate == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMsgOrderBinding((LinearLayout) rootView, btnMsgAgree, btnMsgRefuse,
          tvWaybillMsgItemContent, tvWaybillMsgItemDate, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
