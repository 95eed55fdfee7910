/*
 * Maps the activity_settlement_of_claim_detail layout onto seventeen typed descendants of its
 * ConstraintLayout root: three ConstraintLayouts, two RecyclerViews, a title bar and eleven
 * TextViews. Either inflate overload creates the tree from the resource and passes it to bind.
 * bind walks the seventeen ids in declaration order, stopping at the first one it cannot resolve
 * and throwing with that id's resource name. If all are present, bind hands them to the private
 * constructor. The resulting object never changes afterwards, so it stays tied to the one tree it
 * was built from.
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

public final class ActivitySettlementOfClaimDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so this layout's root
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayouts are looked up like any other child, separately from the root field
   * above.
   */
  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clRejectReason;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final RecyclerView rvPictureResult;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvApplyAmount;

  @NonNull
  public final TextView tvClaimTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView view16;

  @NonNull
  public final TextView view33;

  /**
   * Parameter order matters: thirteen of the arguments are TextViews, apart from the nested
   * ConstraintLayouts and RecyclerViews, so a swapped pair would compile yet put a view in the
   * wrong field. The constructor is private, so bind is the only caller and keeps the order.
   */
  private ActivitySettlementOfClaimDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl3, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clRejectReason, @NonNull RecyclerView rvPicture,
      @NonNull RecyclerView rvPictureResult, @NonNull TitleView titleView,
      @NonNull TextView tvActualAmount, @NonNull TextView tvApplyAmount,
      @NonNull TextView tvClaimTime, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRejectTime, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView view16, @NonNull TextView view33) {
    // Plain assignments with no checks; the null checks all happen in bind before this runs.
    this.rootView = rootView;
    this.cl3 = cl3;
    this.clInfo = clInfo;
    this.clRejectReason = clRejectReason;
    this.rvPicture = rvPicture;
    this.rvPictureResult = rvPictureResult;
    this.titleView = titleView;
    this.tvActualAmount = tvActualAmount;
    this.tvApplyAmount = tvApplyAmount;
    this.tvClaimTime = tvClaimTime;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectTime = tvRejectTime;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.view16 = view16;
    this.view33 = view33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root stays detached and its layout params come only from the
   * caller.
   */
  @NonNull
  public static ActivitySettlementOfClaimDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and addView is called below only when attachToParent is
   * true, which then requires parent to be non-null.
   */
  @NonNull
  public static ActivitySettlementOfClaimDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settlement_of_claim_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree inflated from this layout or an equivalent one; every one of the seventeen ids
   * must be present below rootView, or bind throws.
   */
  @NonNull
  public static ActivitySettlementOfClaimDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Every lookup below breaks to the same error path, so id is reassigned before each search to
    // record which view is being looked for.
    missingId: {
      id = R.id.cl3;
      // An unchecked generic cast: an id that exists but belongs to a view of another class throws
      // ClassCastException here rather than breaking out.
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_reject_reason;
      ConstraintLayout clRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (clRejectReason == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.rv_picture_result;
      RecyclerView rvPictureResult = ViewBindings.findChildViewById(rootView, id);
      if (rvPictureResult == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.tv_apply_amount;
      TextView tvApplyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAmount == null) {
        break missingId;
      }

      id = R.id.tv_claim_time;
      TextView tvClaimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reject_reason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tv_reject_time;
      TextView tvRejectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // view16 and view33 are looked up as TextViews, so the views with these ids must be
      // TextViews or subclasses.
      id = R.id.view16;
      TextView view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view33;
      TextView view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null, which is what allows every
      // constructor parameter to be non-null.
      return new ActivitySettlementOfClaimDetailBinding((ConstraintLayout) rootView, cl3, clInfo,
          clRejectReason, rvPicture, rvPictureResult, titleView, tvActualAmount, tvApplyAmount,
          tvClaimTime, tvContent, tvName, tvRejectReason, tvRejectTime, tvState, tvTime, view16,
          view33);
    }
    // Example: if all ids up to tv_state resolve but tv_time does not, id equals R.id.tv_time
    // here, and the message names tv_time without searching for view16 or view33.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
