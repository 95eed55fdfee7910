/*
 * Holds typed references to the views of the inflated invoice home layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the tree from
 * R.layout.activity_invoice_home and hands it to bind. A caller that already has an inflated tree
 * can call bind directly. bind finds the fifteen required child ids in a fixed order and calls the
 * private constructor only when all of them are found. Otherwise it throws rather than return a
 * partly filled object, so no public field is ever null. getRoot exposes the top ConstraintLayout,
 * for example for setContentView.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInvoiceHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout clWallet;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RelativeLayout rlInvoiceTitle;

  @NonNull
  public final RecyclerView rvFlow;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAllInvoice;

  @NonNull
  public final TextView tvApplyInvoice;

  @NonNull
  public final TextView tvIdentityState;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTootlePrice;

  /**
   * view21, view22 and view31 are TextView, while view23 and placeholderView are plain View,
   * matching the types bind reads them as; if a widget's class changes in the layout, this field,
   * the constructor parameter and the bind lookup must change together.
   */
  @NonNull
  public final TextView view21;

  @NonNull
  public final TextView view22;

  @NonNull
  public final View view23;

  @NonNull
  public final TextView view31;

  /**
   * Private, so an instance comes only from bind after all sixteen references are in hand; it only
   * stores them and does no checks of its own.
   */
  private ActivityInvoiceHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout clWallet, @NonNull View placeholderView,
      @NonNull RelativeLayout rlInvoiceTitle, @NonNull RecyclerView rvFlow,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TitleView titleView,
      @NonNull TextView tvAllInvoice, @NonNull TextView tvApplyInvoice,
      @NonNull TextView tvIdentityState, @NonNull TextView tvRecharge,
      @NonNull TextView tvTootlePrice, @NonNull TextView view21, @NonNull TextView view22,
      @NonNull View view23, @NonNull TextView view31) {
    this.rootView = rootView;
    this.clWallet = clWallet;
    this.placeholderView = placeholderView;
    this.rlInvoiceTitle = rlInvoiceTitle;
    this.rvFlow = rvFlow;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
    this.tvAllInvoice = tvAllInvoice;
    this.tvApplyInvoice = tvApplyInvoice;
    this.tvIdentityState = tvIdentityState;
    this.tvRecharge = tvRecharge;
    this.tvTootlePrice = tvTootlePrice;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container, which suits use as an
   * activity's content view.
   */
  @NonNull
  public static ActivityInvoiceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a given parent only supplies layout params during
    // inflation, and attaching is left to addView, so root is the layout's own top view rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_invoice_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same required-view checks as one passed to bind
    // from outside, so a layout lacking any id fails here as well.
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so the first null result jumps past the
    // return with that id still set, and the message after the block reports it.
    missingId: {
      id = R.id.cl_wallet;
      // findChildViewById searches the children of rootView, not rootView itself; its result type
      // is inferred from the variable, so a view with this id but another class fails with
      // ClassCastException at this assignment.
      ShadowLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rl_invoice_title;
      RelativeLayout rlInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceTitle == null) {
        break missingId;
      }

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

      id = R.id.tv_all_invoice;
      TextView tvAllInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInvoice == null) {
        break missingId;
      }

      id = R.id.tv_apply_invoice;
      TextView tvApplyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInvoice == null) {
        break missingId;
      }

      id = R.id.tv_identity_state;
      TextView tvIdentityState = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityState == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_tootle_price;
      TextView tvTootlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTootlePrice == null) {
        break missingId;
      }

      id = R.id.view21;
      TextView view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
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

      id = R.id.view31;
      TextView view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast needs the root itself to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ActivityInvoiceHomeBinding((ConstraintLayout) rootView, clWallet, placeholderView,
          rlInvoiceTitle, rvFlow, srlRefresh, titleView, tvAllInvoice, tvApplyInvoice,
          tvIdentityState, tvRecharge, tvTootlePrice, view21, view22, view23, view31);
    }
    // Example: if rv_flow is absent, the search stops with id equal to R.id.rv_flow,
    // getResourceName returns its full name in package:type/entry form ending in id/rv_flow, and
    // the message is the prefix followed by that name; the ids after it are never checked, so only
    // the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
