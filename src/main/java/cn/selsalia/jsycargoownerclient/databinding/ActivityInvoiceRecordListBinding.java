/*
 * Binds the invoice record list layout, which has a RecyclerView, a SmartRefreshLayout, a
 * TitleView and a TextView under a ConstraintLayout root. The inflate overloads build the tree
 * from R.layout.activity_invoice_record_list and pass it to bind. bind looks up the four child ids
 * in a fixed order and calls the private constructor only once all are found. The first missing id
 * ends the search with a NullPointerException that names it.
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

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInvoiceRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFlow;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvInvoiceTypeSelect;

  /**
   * Private, so only bind creates instances, after all four child lookups have succeeded; it
   * stores the references without checking them.
   */
  private ActivityInvoiceRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFlow, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleView titleView, @NonNull TextView tvInvoiceTypeSelect) {
    this.rootView = rootView;
    this.rvFlow = rvFlow;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
    this.tvInvoiceTypeSelect = tvInvoiceTypeSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards lets a given parent supply layout params while bind
    // still receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_invoice_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run rv_flow, srl_refresh, titleView, tv_invoice_type_select; if both srl_refresh and
    // titleView were missing, only srl_refresh would be reported, since the block is left at the
    // first null.
    missingId: {
      id = R.id.rv_flow;
      RecyclerView rvFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvFlow == null) {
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

      id = R.id.tv_invoice_type_select;
      TextView tvInvoiceTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeSelect == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityInvoiceRecordListBinding((ConstraintLayout) rootView, rvFlow, srlRefresh,
          titleView, tvInvoiceTypeSelect);
    }
    // id still holds the lookup that failed, so for a missing tv_invoice_type_select the message
    // ends with its package:type/entry name ending in id/tv_invoice_type_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
