/*
 * Holds typed references to the fourteen views of the claim-application layout, so callers never
 * look them up by id again. Both inflate overloads end in bind. Bind checks every required id in a
 * fixed order. It then either builds the binding through the private constructor or throws on the
 * first id it cannot find. Every view field is final, so the object does not change after
 * construction, and each field refers to a view inside the tree that getRoot returns.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivityApplySettlementOfClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView view21;

  @NonNull
  public final TextView view22;

  /**
   * Private so that instances come only from bind, which has already null-checked every view
   * argument.
   */
  private ActivityApplySettlementOfClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnSubmit, @NonNull ConstraintLayout constraintLayout5,
      @NonNull EditText etAmount, @NonNull EditText etContent, @NonNull View line,
      @NonNull View line1, @NonNull FrameLayout llBottom, @NonNull RecyclerView rvPicture,
      @NonNull TitleView titleView, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvUnit, @NonNull TextView view21, @NonNull TextView view22) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constraintLayout5 = constraintLayout5;
    this.etAmount = etAmount;
    this.etContent = etContent;
    this.line = line;
    this.line1 = line1;
    this.llBottom = llBottom;
    this.rvPicture = rvPicture;
    this.titleView = titleView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvUnit = tvUnit;
    this.view21 = view21;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplySettlementOfClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplySettlementOfClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it.
    // Attaching is deferred by passing false, because with true inflate would return the parent
    // instead of the new root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_apply_settlement_of_claim, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplySettlementOfClaimBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById is generic, so its result is cast to JsCommonButton on this assignment.
      // A view with this id but of another class throws ClassCastException here instead of
      // reaching the null check.
      JsCommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        // Leaves the labeled block with id still set to R.id.btn_submit and skips every lookup
        // below, so when several views are missing only the first in this order is named.
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if btn_submit and constraintLayout5 were found but et_amount is absent, the
      // break here leaves id equal to R.id.et_amount, and the two views already found are
      // discarded.
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      FrameLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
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

      // Reached only when all fourteen lookups succeeded. The root is cast only here, so a root of
      // another type throws ClassCastException even though every child was found.
      return new ActivityApplySettlementOfClaimBinding((ConstraintLayout) rootView, btnSubmit,
          constraintLayout5, etAmount, etContent, line, line1, llBottom, rvPicture, titleView,
          tvName, tvNum, tvUnit, view21, view22);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // cn.selsalia.jsycargoownerclient:id/et_amount.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind and both inflate overloads never hand back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
