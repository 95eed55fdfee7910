/*
 * Binds the data-center screen layout to eleven required children as typed final fields: a
 * PieChart from the MPAndroidChart library, the title bar and nine TextViews. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks each id up under that root,
 * stops at the first one missing and reports it by resource name in a NullPointerException.
 * Otherwise it hands every reference to the private constructor, so a returned binding never holds
 * a null field.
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

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds the views of R.layout.activity_data_center.
 */
public final class ActivityDataCenterBinding implements ViewBinding {
  /**
   * Layout root given to bind; getRoot returns it as a LinearLayout, the type bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView despite its prefix, so callers get TextView methods only, and bind
   * fails with ClassCastException if the view under this id is not a TextView.
   */
  @NonNull
  public final TextView btnMyWalletSelectDate;

  /**
   * MPAndroidChart's PieChart; it is only referenced here, so data and styling are set by whatever
   * code holds the binding.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvNoInvoice;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalRefundNumber;

  @NonNull
  public final TextView tvTransportCount;

  @NonNull
  public final TextView tvWaitSignCount;

  /**
   * Private and called only from bind, after all eleven lookups have succeeded.
   */
  private ActivityDataCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMyWalletSelectDate, @NonNull PieChart chart,
      @NonNull TitleView titleView, @NonNull TextView tvAllCount, @NonNull TextView tvNoInvoice,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPayMoney, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTotalRefundNumber, @NonNull TextView tvTransportCount,
      @NonNull TextView tvWaitSignCount) {
    this.rootView = rootView;
    this.btnMyWalletSelectDate = btnMyWalletSelectDate;
    this.chart = chart;
    this.titleView = titleView;
    this.tvAllCount = tvAllCount;
    this.tvNoInvoice = tvNoInvoice;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayMoney = tvPayMoney;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalRefundNumber = tvTotalRefundNumber;
    this.tvTransportCount = tvTransportCount;
    this.tvWaitSignCount = tvWaitSignCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params, with attachment false, keeps the returned view the
    // layout root that bind must receive.
    View root = inflater.inflate(R.layout.activity_data_center, parent, false);
    // Attaching requires a non-null parent, since it is dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; a view that lacks any of the eleven ids
   * triggers the missing-id exception before the cast is reached.
   */
  @NonNull
  public static ActivityDataCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Order follows field names: if chart and tv_pay_money are both missing, the message names
      // chart, because it is checked second and tv_pay_money seventh.
      id = R.id.btn_my_wallet_select_date;
      TextView btnMyWalletSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnMyWalletSelectDate == null) {
        break missingId;
      }

      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_no_invoice;
      TextView tvNoInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInvoice == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_refund_number;
      TextView tvTotalRefundNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRefundNumber == null) {
        break missingId;
      }

      id = R.id.tv_transport_count;
      TextView tvTransportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportCount == null) {
        break missingId;
      }

      id = R.id.tv_wait_sign_count;
      TextView tvWaitSignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitSignCount == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups came back null.
      return new ActivityDataCenterBinding((LinearLayout) rootView, btnMyWalletSelectDate, chart,
          titleView, tvAllCount, tvNoInvoice, tvOrderNumber, tvPayMoney, tvTotalMoney,
          tvTotalRefundNumber, tvTransportCount, tvWaitSignCount);
    }
    // Turns the id into a package:type/entry resource name, for example one ending in
    // id/tv_all_count, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
