/*
 * Maps the fragment_account layout onto sixteen typed fields: a ShadowLayout, a RelativeLayout, a
 * RecyclerView, a SmartRefreshLayout, ten TextViews and two plain Views, all under a
 * ConstraintLayout root. inflate builds the view tree and always hands the inflated root to bind,
 * never the parent. bind resolves the sixteen ids in declaration order and returns a binding only
 * when all of them exist. Otherwise it throws with the resource name of the first missing id. Once
 * bound, the fields stay fixed, so code that reaches them is using the views found at bind time.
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

import cn.selsalia.jsycargoownerclient.R;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout clWallet;

  @NonNull
  public final RelativeLayout rlBindBankCard;

  @NonNull
  public final RecyclerView rvFlow;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBindBank;

  @NonNull
  public final TextView tvCashOut;

  @NonNull
  public final TextView tvFlowAll;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTootlePrice;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Typed as TextView because bind stores it in a TextView variable; changing the view type in the
   * layout means changing both places.
   */
  @NonNull
  public final TextView view21;

  @NonNull
  public final TextView view22;

  /**
   * Kept as a plain View, so callers get only the View API on it.
   */
  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  /**
   * The arguments are positional and many of them are consecutive TextViews. Swapping two would
   * still compile but would bind the wrong views, so the order must match the call in bind.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout clWallet, @NonNull RelativeLayout rlBindBankCard,
      @NonNull RecyclerView rvFlow, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvAccount, @NonNull TextView tvBankName, @NonNull TextView tvBindBank,
      @NonNull TextView tvCashOut, @NonNull TextView tvFlowAll, @NonNull TextView tvRecharge,
      @NonNull TextView tvTootlePrice, @NonNull TextView tvYearMonth, @NonNull TextView view21,
      @NonNull TextView view22, @NonNull View view23, @NonNull View view24) {
    this.rootView = rootView;
    this.clWallet = clWallet;
    this.rlBindBankCard = rlBindBankCard;
    this.rvFlow = rvFlow;
    this.srlRefresh = srlRefresh;
    this.tvAccount = tvAccount;
    this.tvBankName = tvBankName;
    this.tvBindBank = tvBindBank;
    this.tvCashOut = tvCashOut;
    this.tvFlowAll = tvFlowAll;
    this.tvRecharge = tvRecharge;
    this.tvTootlePrice = tvTootlePrice;
    this.tvYearMonth = tvYearMonth;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no container, so it stays detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root and makes it return that root, which bind
    // then searches. The parent, when present, only contributes layout params at this point.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers must pass a parent whenever
      // they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_wallet;
      ShadowLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.rl_bind_bank_card;
      RelativeLayout rlBindBankCard = ViewBindings.findChildViewById(rootView, id);
      if (rlBindBankCard == null) {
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

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bind_bank;
      TextView tvBindBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBindBank == null) {
        break missingId;
      }

      id = R.id.tv_cash_out;
      TextView tvCashOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOut == null) {
        break missingId;
      }

      id = R.id.tv_flow_all;
      TextView tvFlowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowAll == null) {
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

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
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

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast still requires the
      // layout root to be a ConstraintLayout.
      return new FragmentAccountBinding((ConstraintLayout) rootView, clWallet, rlBindBankCard,
          rvFlow, srlRefresh, tvAccount, tvBankName, tvBindBank, tvCashOut, tvFlowAll, tvRecharge,
          tvTootlePrice, tvYearMonth, view21, view22, view23, view24);
    }
    // The search stops at the first failure. If tv_cash_out is missing, the seven earlier lookups
    // succeeded, the eighth breaks with id set to tv_cash_out, and the remaining eight ids are
    // never checked. The message names only tv_cash_out, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
