/*
 * Binds the views of the activity_cashier layout to typed fields. The inflate overloads build the
 * tree from that layout and give its root to bind. bind finds fifteen child views by id in
 * declaration order and hands them, with the root, to the private constructor. The fields cover
 * four CashierItemView rows, two LinearLayout containers, a WebView and several TextViews. Every
 * field is guaranteed non-null, because any missing view stops bind with an exception before
 * construction.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.CashierItemView;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Fields are final and assigned only in the constructor, so they cannot be repointed after
 * binding.
 */
public final class ActivityCashierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnPay;

  /**
   * The four CashierItemView fields each require a view of that exact type or a subclass in the
   * layout. A view of another type under one of these ids fails in bind with ClassCastException.
   */
  @NonNull
  public final CashierItemView civEnterprisePay;

  @NonNull
  public final CashierItemView civTransferPay;

  @NonNull
  public final CashierItemView civWallet;

  @NonNull
  public final CashierItemView civWxPay;

  @NonNull
  public final ConstraintLayout clOrderPrice;

  @NonNull
  public final LinearLayout llPayInfo;

  @NonNull
  public final LinearLayout llPayMethod;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvTootlePrice;

  @NonNull
  public final TextView view12;

  @NonNull
  public final TextView view21;

  /**
   * The WebView is one of the required views, so the layout must contain a view with this id for
   * bind to succeed.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private. bind is the sole caller and passes only views it has already checked for null.
   */
  private ActivityCashierBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnPay, @NonNull CashierItemView civEnterprisePay,
      @NonNull CashierItemView civTransferPay, @NonNull CashierItemView civWallet,
      @NonNull CashierItemView civWxPay, @NonNull ConstraintLayout clOrderPrice,
      @NonNull LinearLayout llPayInfo, @NonNull LinearLayout llPayMethod,
      @NonNull TitleView titleView, @NonNull TextView tvLineName, @NonNull TextView tvOrderCode,
      @NonNull TextView tvTootlePrice, @NonNull TextView view12, @NonNull TextView view21,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.civEnterprisePay = civEnterprisePay;
    this.civTransferPay = civTransferPay;
    this.civWallet = civWallet;
    this.civWxPay = civWxPay;
    this.clOrderPrice = clOrderPrice;
    this.llPayInfo = llPayInfo;
    this.llPayMethod = llPayMethod;
    this.titleView = titleView;
    this.tvLineName = tvLineName;
    this.tvOrderCode = tvOrderCode;
    this.tvTootlePrice = tvTootlePrice;
    this.view12 = view12;
    this.view21 = view21;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs. A
    // given parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_cashier, parent, false);
    if (attachToParent) {
      // Attached explicitly after inflation. This throws NullPointerException if attachToParent is
      // true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labelled block jumps to the throw with id holding the first id that did
    // not resolve. For example, if btn_pay, civ_enterprise_pay and civ_transfer_pay resolve but
    // civ_wallet does not, id equals R.id.civ_wallet and the eleven later lookups are skipped.
    missingId: {
      id = R.id.btn_pay;
      JsCommonButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.civ_enterprise_pay;
      CashierItemView civEnterprisePay = ViewBindings.findChildViewById(rootView, id);
      if (civEnterprisePay == null) {
        break missingId;
      }

      id = R.id.civ_transfer_pay;
      CashierItemView civTransferPay = ViewBindings.findChildViewById(rootView, id);
      if (civTransferPay == null) {
        break missingId;
      }

      id = R.id.civ_wallet;
      CashierItemView civWallet = ViewBindings.findChildViewById(rootView, id);
      if (civWallet == null) {
        break missingId;
      }

      id = R.id.civ_wx_pay;
      CashierItemView civWxPay = ViewBindings.findChildViewById(rootView, id);
      if (civWxPay == null) {
        break missingId;
      }

      id = R.id.cl_order_price;
      ConstraintLayout clOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (clOrderPrice == null) {
        break missingId;
      }

      id = R.id.ll_pay_info;
      LinearLayout llPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPayInfo == null) {
        break missingId;
      }

      id = R.id.ll_pay_method;
      LinearLayout llPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPayMethod == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_tootle_price;
      // The declared type must match the layout; a view with this id that is not a TextView throws
      // ClassCastException rather than being treated as missing.
      TextView tvTootlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTootlePrice == null) {
        break missingId;
      }

      id = R.id.view12;
      TextView view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view21;
      TextView view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityCashierBinding((ConstraintLayout) rootView, btnPay, civEnterprisePay,
          civTransferPay, civWallet, civWxPay, clOrderPrice, llPayInfo, llPayMethod, titleView,
          tvLineName, tvOrderCode, tvTootlePrice, view12, view21, webview);
    }
    // getResourceName gives the package:id/name form, so the message ends with something like
    // id/civ_wallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
