/*
 * Gives typed, final references to the nineteen child views of the invoice-application detail
 * layout, plus its ConstraintLayout root, so callers skip findViewById. The two inflate methods
 * build the view tree from R.layout.activity_invoice_apply_info and pass it to bind. bind looks up
 * each child by id and either fails on the first absent one or hands all of them to the private
 * constructor. A binding is fixed once built: every field is set a single time, so it always
 * points at the same views.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.InvoiceInfoItemView;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Instances come only from inflate or bind, because the constructor is private.
 */
public final class ActivityInvoiceApplyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final InvoiceInfoItemView itemApplyTime;

  @NonNull
  public final InvoiceInfoItemView itemInvoiceMoney;

  @NonNull
  public final InvoiceInfoItemView itemInvoiceNumber;

  @NonNull
  public final InvoiceInfoItemView itemInvoiceProperties;

  @NonNull
  public final InvoiceInfoItemView itemInvoiceTitle;

  @NonNull
  public final InvoiceInfoItemView itemInvoiceType;

  @NonNull
  public final InvoiceInfoItemView itemTrackingNumber;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvApplyState;

  @NonNull
  public final TextView tvOpenOrRecover;

  @NonNull
  public final TextView tvOrderList;

  @NonNull
  public final TextView tvStateTime;

  /**
   * Declared as TextView, unlike view23 to view25, so the layout element with this id must be a
   * TextView or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView view22;

  /**
   * Held as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  private ActivityInvoiceApplyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clInfo,
      @NonNull InvoiceInfoItemView itemApplyTime, @NonNull InvoiceInfoItemView itemInvoiceMoney,
      @NonNull InvoiceInfoItemView itemInvoiceNumber,
      @NonNull InvoiceInfoItemView itemInvoiceProperties,
      @NonNull InvoiceInfoItemView itemInvoiceTitle, @NonNull InvoiceInfoItemView itemInvoiceType,
      @NonNull InvoiceInfoItemView itemTrackingNumber, @NonNull RecyclerView rvOrder,
      @NonNull TitleView titleView, @NonNull TextView tvApplyState,
      @NonNull TextView tvOpenOrRecover, @NonNull TextView tvOrderList,
      @NonNull TextView tvStateTime, @NonNull TextView view22, @NonNull View view23,
      @NonNull View view24, @NonNull View view25) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.clInfo = clInfo;
    this.itemApplyTime = itemApplyTime;
    this.itemInvoiceMoney = itemInvoiceMoney;
    this.itemInvoiceNumber = itemInvoiceNumber;
    this.itemInvoiceProperties = itemInvoiceProperties;
    this.itemInvoiceTitle = itemInvoiceTitle;
    this.itemInvoiceType = itemInvoiceType;
    this.itemTrackingNumber = itemTrackingNumber;
    this.rvOrder = rvOrder;
    this.titleView = titleView;
    this.tvApplyState = tvApplyState;
    this.tvOpenOrRecover = tvOpenOrRecover;
    this.tvOrderList = tvOrderList;
    this.tvStateTime = tvStateTime;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceApplyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while a non-null parent still supplies LayoutParams; attaching is done by hand next.
    View root = inflater.inflate(R.layout.activity_invoice_apply_info, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated or not, the tree goes through the same lookups as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceApplyInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // break missingId jumps past the return to the error code below, and id still holds the id
    // whose lookup just failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; with cl_date and cl_info both absent, the error names cl_date.
      id = R.id.cl_date;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id.
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.item_apply_time;
      InvoiceInfoItemView itemApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (itemApplyTime == null) {
        break missingId;
      }

      id = R.id.item_invoice_money;
      InvoiceInfoItemView itemInvoiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.item_invoice_number;
      InvoiceInfoItemView itemInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.item_invoice_properties;
      InvoiceInfoItemView itemInvoiceProperties = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceProperties == null) {
        break missingId;
      }

      id = R.id.item_invoice_title;
      InvoiceInfoItemView itemInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.item_invoice_type;
      InvoiceInfoItemView itemInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceType == null) {
        break missingId;
      }

      id = R.id.item_tracking_number;
      InvoiceInfoItemView itemTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackingNumber == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_apply_state;
      TextView tvApplyState = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyState == null) {
        break missingId;
      }

      id = R.id.tv_open_or_recover;
      TextView tvOpenOrRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOrRecover == null) {
        break missingId;
      }

      id = R.id.tv_order_list;
      TextView tvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderList == null) {
        break missingId;
      }

      id = R.id.tv_state_time;
      TextView tvStateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTime == null) {
        break missingId;
      }

      id = R.id.view22;
      TextView view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityInvoiceApplyInfoBinding((ConstraintLayout) rootView, clDate, clInfo,
          itemApplyTime, itemInvoiceMoney, itemInvoiceNumber, itemInvoiceProperties, itemInvoiceTitle,
          itemInvoiceType, itemTrackingNumber, rvOrder, titleView, tvApplyState, tvOpenOrRecover,
          tvOrderList, tvStateTime, view22, view23, view24, view25);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks any required id fail at bind time rather than on
    // later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
