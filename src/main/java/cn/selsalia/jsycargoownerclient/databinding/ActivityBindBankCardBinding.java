/*
 * Binds the eight views of the bank-card layout, under a ConstraintLayout root, to final fields.
 * Instances come only from bind, which both inflate overloads call. Bind looks up each id in field
 * order, breaks out of its labeled block at the first null and throws, naming that id. When every
 * view is found, bind passes them all to the private constructor.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.CashOutInformationView;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityBindBankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnBind;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final CashOutInformationView itemBankAccount;

  @NonNull
  public final CashOutInformationView itemBankCardCode;

  @NonNull
  public final CashOutInformationView itemBankName;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvRemind1;

  /**
   * Only bind calls this, after all eight lookups returned non-null views.
   */
  private ActivityBindBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnBind, @NonNull FrameLayout flNext,
      @NonNull CashOutInformationView itemBankAccount,
      @NonNull CashOutInformationView itemBankCardCode,
      @NonNull CashOutInformationView itemBankName, @NonNull LinearLayout ll2,
      @NonNull TitleView titleView, @NonNull TextView tvRemind1) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.flNext = flNext;
    this.itemBankAccount = itemBankAccount;
    this.itemBankCardCode = itemBankCardCode;
    this.itemBankName = itemBankName;
    this.ll2 = ll2;
    this.titleView = titleView;
    this.tvRemind1 = tvRemind1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root stays detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; with true, inflate would return parent
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_bind_bank_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBankCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_bind;
      JsCommonButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.item_bank_account;
      // The typed assignment casts the result, so a view with id item_bank_account of another
      // class throws ClassCastException here rather than the missing-view error.
      CashOutInformationView itemBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemBankAccount == null) {
        break missingId;
      }

      id = R.id.item_bank_card_code;
      CashOutInformationView itemBankCardCode = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCardCode == null) {
        break missingId;
      }

      id = R.id.item_bank_name;
      CashOutInformationView itemBankName = ViewBindings.findChildViewById(rootView, id);
      if (itemBankName == null) {
        break missingId;
      }

      // Worked case: if ll_2 and tv_remind1 are both absent, the break here leaves id as
      // R.id.ll_2, and the tv_remind1 lookup never runs.
      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_remind1;
      TextView tvRemind1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind1 == null) {
        break missingId;
      }

      // Reached only when all eight views are present; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivityBindBankCardBinding((ConstraintLayout) rootView, btnBind, flNext,
          itemBankAccount, itemBankCardCode, itemBankName, ll2, titleView, tvRemind1);
    }
    // Gives the message a readable name, e.g. cn.selsalia.jsycargoownerclient:id/btn_bind instead
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No path returns a binding with a missing view; the caller gets this NullPointerException
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
