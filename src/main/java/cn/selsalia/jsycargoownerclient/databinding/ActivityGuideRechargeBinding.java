/*
 * Gives typed access to the fourteen named child views of the activity_guide_recharge layout, plus
 * its ConstraintLayout root. The inflate methods create the tree and route it into bind, which
 * finds each child by id in a fixed order. bind either fills a new immutable holder through the
 * private constructor or throws on the first id that is absent.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Instances come only from bind, and each field is final, so the references are fixed once the
 * binding exists.
 */
public final class ActivityGuideRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child view found under the matching id in bind. For example, tv1
   * comes from R.id.tv_1 and imageView2 from R.id.imageView2.
   */
  @NonNull
  public final JsCommonButton btnCopy;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  /**
   * bind calls this only after every argument has passed its null check. Several parameters share
   * the TextView type, so the order must match the call site exactly.
   */
  private ActivityGuideRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnCopy, @NonNull ConstraintLayout clAccount,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TitleView titleView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvAccountName, @NonNull TextView tvBank, @NonNull TextView tvBankNumber,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.clAccount = clAccount;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAccountName = tvAccountName;
    this.tvBank = tvBank;
    this.tvBankNumber = tvBankNumber;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent-based layout params, by delegating with a null parent
   * and attachToParent false.
   */
  @NonNull
  public static ActivityGuideRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attachment is done by hand
    // below. Because of that, root is always the layout's own top view, which bind casts.
    View root = inflater.inflate(R.layout.activity_guide_recharge, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout holding all fourteen ids checked below. A view
   * found under an expected id but of another class fails with a ClassCastException at its lookup.
   */
  @NonNull
  public static ActivityGuideRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view. For
    // example, if tv_2 and tv_step3 are both absent, the report names only tv_2.
    missingId: {
      id = R.id.btn_copy;
      JsCommonButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_number;
      TextView tvBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNumber == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The cast on rootView is where a
      // non-ConstraintLayout root would fail.
      return new ActivityGuideRechargeBinding((ConstraintLayout) rootView, btnCopy, clAccount,
          imageView2, imageView3, titleView, tv1, tv2, tv3, tvAccountName, tvBank, tvBankNumber,
          tvStep1, tvStep2, tvStep3);
    }
    // Turns the failing id into its full resource name, so the NullPointerException below names
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
