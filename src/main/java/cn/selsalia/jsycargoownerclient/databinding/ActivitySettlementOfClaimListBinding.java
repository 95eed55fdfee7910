/*
 * Binds the claim-settlement list layout to typed view references. inflate builds the view tree
 * from the layout resource and hands it to bind, which looks up each required child by id and
 * stops at the first one that is absent. bind then either builds the binding or throws a
 * NullPointerException that names the missing id. After one successful bind, callers read
 * btnApply, rvList, srlRefresh and the other fields directly, and getRoot returns the tree to
 * place on screen.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class ActivitySettlementOfClaimListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnApply;

  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View view14;

  private ActivitySettlementOfClaimListBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnApply, @NonNull FrameLayout llBottom,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleView titleView, @NonNull View view14) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementOfClaimListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false, so it can supply layout params for the
   * root without adding it. addView attaches the root only when attachToParent is true, and in
   * that case a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivitySettlementOfClaimListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settlement_of_claim_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException. Lookups run in the order written: if ll_bottom and rv_list were both
   * absent, the message would name only ll_bottom.
   */
  @NonNull
  public static ActivitySettlementOfClaimListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_apply;
      JsCommonButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      FrameLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      return new ActivitySettlementOfClaimListBinding((ConstraintLayout) rootView, btnApply,
          llBottom, rvList, srlRefresh, titleView, view14);
    }
    // Reached only through a break, when id still holds the id whose lookup came back null.
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
