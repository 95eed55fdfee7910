/*
 * Binds the item_invoice_apply_order layout to nine required views under a LinearLayout root: a
 * selection CheckBox, a plain divider View and seven TextViews. Both inflate overloads pass the
 * new root to bind. bind looks up every id in a fixed order and builds the binding if all are
 * present. At the first missing one it stops and throws with that view's resource name.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.item_invoice_apply_order.
 */
public final class ItemInvoiceApplyOrderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Typed as plain View, so the lookup accepts any view type with this id; no narrower cast is
   * applied.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvInvoiceMoney;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSend;

  /**
   * Private and reached only from bind after all nine lookups succeeded, so no field is ever null.
   */
  private ItemInvoiceApplyOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull View line, @NonNull TextView tvCompanyName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvGoodsInfo, @NonNull TextView tvInvoiceMoney,
      @NonNull TextView tvOrderCode, @NonNull TextView tvReceive, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.line = line;
    this.tvCompanyName = tvCompanyName;
    this.tvCreateTime = tvCreateTime;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvOrderCode = tvOrderCode;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root each call, narrowed to LinearLayout through a covariant return.
    return rootView;
  }

  @NonNull
  public static ItemInvoiceApplyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceApplyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_invoice_apply_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceApplyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.cb_select;
      // Lookups go in alphabetical field order: cb_select, line, then the seven tv_ ids. With
      // tv_create_time and tv_send both absent, the exception names tv_create_time.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_invoice_money;
      TextView tvInvoiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; each found view goes into its matching field.
      return new ItemInvoiceApplyOrderBinding((LinearLayout) rootView, cbSelect, line,
          tvCompanyName, tvCreateTime, tvGoodsInfo, tvInvoiceMoney, tvOrderCode, tvReceive, tvSend);
    }
    // Runs only after a break; views after the missing one were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
