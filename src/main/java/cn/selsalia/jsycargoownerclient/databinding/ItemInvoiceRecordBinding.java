/*
 * Gives typed access to the six TextViews of the item_invoice_record layout, held under a
 * LinearLayout root. inflate produces a view tree and hands its root to bind. bind looks up each
 * id in order and builds the binding once all six are found. If one is missing, it throws with
 * that view's resource name.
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

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.item_invoice_record.
 */
public final class ItemInvoiceRecordBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must use that root type or binding throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvInvoiceMethod;

  @NonNull
  public final TextView tvInvoiceMoney;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind with all six views already confirmed non-null.
   */
  private ItemInvoiceRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCreateTime, @NonNull TextView tvInvoiceMethod,
      @NonNull TextView tvInvoiceMoney, @NonNull TextView tvInvoiceType,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvCreateTime = tvCreateTime;
    this.tvInvoiceMethod = tvInvoiceMethod;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvInvoiceType = tvInvoiceType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored at binding time; repeated calls return the same view.
    return rootView;
  }

  @NonNull
  public static ItemInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes layout params; whether the root joins parent depends only on
    // attachToParent below.
    View root = inflater.inflate(R.layout.item_invoice_record, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true with a null parent is not
      // supported.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_company_name;
      // Checked in the order tv_company_name, tv_create_time, tv_invoice_method, tv_invoice_money,
      // tv_invoice_type, tv_status. If tv_invoice_money and tv_status are both absent, the
      // exception names tv_invoice_money.
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_invoice_method;
      TextView tvInvoiceMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMethod == null) {
        break missingId;
      }

      id = R.id.tv_invoice_money;
      TextView tvInvoiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new ItemInvoiceRecordBinding((LinearLayout) rootView, tvCompanyName, tvCreateTime,
          tvInvoiceMethod, tvInvoiceMoney, tvInvoiceType, tvStatus);
    }
    // Runs only after a break; the message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
