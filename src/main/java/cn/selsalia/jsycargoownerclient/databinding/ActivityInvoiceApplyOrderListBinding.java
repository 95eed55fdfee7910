/*
 * Binds the invoice order-list layout, R.layout.activity_invoice_apply_order_list, to thirteen
 * typed child fields and a ConstraintLayout root. These include a refresh container, a
 * RecyclerView, a select-all CheckBox, a date range and an apply button. inflate builds the tree
 * and delegates to bind. bind resolves every id in a fixed order and either throws on the first
 * missing one or constructs the binding with all fields set once.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so bind is the only place an instance is built, and it runs only
 * after all lookups succeed.
 */
public final class ActivityInvoiceApplyOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnApply;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout clDate;

  /**
   * Although named frameLayout, the field is a ConstraintLayout, and bind casts the view found
   * under R.id.frameLayout to that type.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView ivCancelDate;

  @NonNull
  public final RecyclerView rvOrder;

  /**
   * Typed as the SmartRefreshLayout library class, so the layout element with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSelectMoney;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTootleMoney;

  @NonNull
  public final View view11;

  /**
   * Receives views already checked for null in bind; it stores them without further checks.
   */
  private ActivityInvoiceApplyOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnApply, @NonNull CheckBox cbSelectAll,
      @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout frameLayout,
      @NonNull ImageView ivCancelDate, @NonNull RecyclerView rvOrder,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TitleView titleView,
      @NonNull TextView tvEndTime, @NonNull TextView tvSelectMoney, @NonNull TextView tvStartTime,
      @NonNull TextView tvTootleMoney, @NonNull View view11) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cbSelectAll = cbSelectAll;
    this.clDate = clDate;
    this.frameLayout = frameLayout;
    this.ivCancelDate = ivCancelDate;
    this.rvOrder = rvOrder;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
    this.tvEndTime = tvEndTime;
    this.tvSelectMoney = tvSelectMoney;
    this.tvStartTime = tvStartTime;
    this.tvTootleMoney = tvTootleMoney;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceApplyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceApplyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the returned View is this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_invoice_apply_order_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceApplyOrderListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Every failed lookup breaks out of this block, skipping the return, and id is left holding
    // the id that failed.
    missingId: {
      // Order matters only for reporting: if btn_apply and cb_select_all are both missing, the
      // error names btn_apply.
      id = R.id.btn_apply;
      JsCommonButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.cl_date;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_cancel_date;
      ImageView ivCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelDate == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_select_money;
      TextView tvSelectMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMoney == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tootle_money;
      TextView tvTootleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTootleMoney == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root element type throws
      // ClassCastException at this cast.
      return new ActivityInvoiceApplyOrderListBinding((ConstraintLayout) rootView, btnApply,
          cbSelectAll, clDate, frameLayout, ivCancelDate, rvOrder, srlRefresh, titleView, tvEndTime,
          tvSelectMoney, tvStartTime, tvTootleMoney, view11);
    }
    // Reached only through a break; the full resource name of the failed id makes the message
    // identify the exact layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
