/*
 * Binds the views of the activity_cancel_order layout to typed final fields, so callers can reach
 * them without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up fifteen child views by id in a fixed order and hands them, with the root, to
 * the private constructor. A binding is produced only when every one of those views exists;
 * otherwise bind throws an exception naming the first missing id. The object keeps no other state,
 * and each field holds the same view for the binding's lifetime.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityCancelOrderBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be a
   * LinearLayout for a binding to be built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnCancel;

  @NonNull
  public final JsCommonButton btnReturn;

  @NonNull
  public final ConstraintLayout clytCancel;

  @NonNull
  public final ConstraintLayout clytCancelSuccess;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCancelHint;

  @NonNull
  public final TextView tvDeductMoney;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvRefund;

  private ActivityCancelOrderBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnCancel, @NonNull JsCommonButton btnReturn,
      @NonNull ConstraintLayout clytCancel, @NonNull ConstraintLayout clytCancelSuccess,
      @NonNull ConstraintLayout constraintLayout3, @NonNull EditText etReason,
      @NonNull ImageView imageView8, @NonNull LinearLayout linearLayout6,
      @NonNull TextView textView28, @NonNull TextView textView29, @NonNull TitleView titleView,
      @NonNull TextView tvCancelHint, @NonNull TextView tvDeductMoney,
      @NonNull TextView tvInputNum, @NonNull TextView tvRefund) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReturn = btnReturn;
    this.clytCancel = clytCancel;
    this.clytCancelSuccess = clytCancelSuccess;
    this.constraintLayout3 = constraintLayout3;
    this.etReason = etReason;
    this.imageView8 = imageView8;
    this.linearLayout6 = linearLayout6;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.titleView = titleView;
    this.tvCancelHint = tvCancelHint;
    this.tvDeductMoney = tvDeductMoney;
    this.tvInputNum = tvInputNum;
    this.tvRefund = tvRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. With true, inflate would return the parent
    // instead of the layout's own top view. The parent is still passed so the inflater can build
    // layout params from it.
    View root = inflater.inflate(R.layout.activity_cancel_order, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The lookups run in this order, so when several views are missing, only the earliest one
    // checked is reported.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById returns null when no view below rootView has the id. The result is cast
      // to the variable's type, so a view of another class fails with ClassCastException.
      JsCommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_return;
      JsCommonButton btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.clyt_cancel;
      ConstraintLayout clytCancel = ViewBindings.findChildViewById(rootView, id);
      if (clytCancel == null) {
        break missingId;
      }

      id = R.id.clyt_cancel_success;
      ConstraintLayout clytCancelSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clytCancelSuccess == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel_hint;
      TextView tvCancelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelHint == null) {
        break missingId;
      }

      id = R.id.tv_deduct_money;
      TextView tvDeductMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductMoney == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCancelOrderBinding((LinearLayout) rootView, btnCancel, btnReturn,
          clytCancel, clytCancelSuccess, constraintLayout3, etReason, imageView8, linearLayout6,
          textView28, textView29, titleView, tvCancelHint, tvDeductMoney, tvInputNum, tvRefund);
    }
    // getResourceName turns the int id back into its "package:id/name" form, so a missing
    // btn_cancel gives a message ending in ":id/btn_cancel". It throws Resources.NotFoundException
    // if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
