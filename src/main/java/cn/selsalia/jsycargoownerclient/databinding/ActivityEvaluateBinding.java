/*
 * Holds typed references to the views of the activity_evaluate layout, among them an EditText, a
 * RecyclerView, three CheckedTextViews and several TextViews. inflate builds the tree and forwards
 * its root to bind; bind can also take a root the caller already has. bind fetches the fifteen
 * children by id in a fixed order and throws a NullPointerException naming the first missing one,
 * so a returned instance has every field set. getRoot returns the root passed to bind.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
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

public final class ActivityEvaluateBinding implements ViewBinding {
  /**
   * Read through getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnApply;

  /**
   * Besides the root, clOrderInfo and frameLayout are also typed ConstraintLayout; both are found
   * among the views below the root, so neither can be the root itself.
   */
  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final EditText etConsult;

  @NonNull
  public final ConstraintLayout frameLayout;

  /**
   * Only the reference is kept; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCargoInfo;

  /**
   * Three CheckedTextView fields; the binding sets no checked state on any of them, so that starts
   * from whatever the layout declares.
   */
  @NonNull
  public final CheckedTextView tvCargoOwnerBad;

  @NonNull
  public final CheckedTextView tvCargoOwnerGood;

  @NonNull
  public final CheckedTextView tvCargoOwnerMedium;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvLineInfo;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * view30 and view31 are typed TextView; if the layout gave those ids to another kind of view,
   * the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextView view30;

  @NonNull
  public final TextView view31;

  /**
   * Private so that bind, after its null checks, is the only caller.
   */
  private ActivityEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnApply, @NonNull ConstraintLayout clOrderInfo,
      @NonNull EditText etConsult, @NonNull ConstraintLayout frameLayout,
      @NonNull RecyclerView rvPicture, @NonNull TitleView titleView, @NonNull TextView tvCargoInfo,
      @NonNull CheckedTextView tvCargoOwnerBad, @NonNull CheckedTextView tvCargoOwnerGood,
      @NonNull CheckedTextView tvCargoOwnerMedium, @NonNull TextView tvInputNum,
      @NonNull TextView tvLineInfo, @NonNull TextView tvOrderNumber, @NonNull TextView view30,
      @NonNull TextView view31) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.clOrderInfo = clOrderInfo;
    this.etConsult = etConsult;
    this.frameLayout = frameLayout;
    this.rvPicture = rvPicture;
    this.titleView = titleView;
    this.tvCargoInfo = tvCargoInfo;
    this.tvCargoOwnerBad = tvCargoOwnerBad;
    this.tvCargoOwnerGood = tvCargoOwnerGood;
    this.tvCargoOwnerMedium = tvCargoOwnerMedium;
    this.tvInputNum = tvInputNum;
    this.tvLineInfo = tvLineInfo;
    this.tvOrderNumber = tvOrderNumber;
    this.view30 = view30;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout params here; attaching happens below
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that a break leaves it equal to the id just found missing.
    int id;
    missingId: {
      id = R.id.btn_apply;
      JsCommonButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cl_order_info;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.et_consult;
      EditText etConsult = ViewBindings.findChildViewById(rootView, id);
      if (etConsult == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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

      id = R.id.tv_cargo_info;
      TextView tvCargoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoInfo == null) {
        break missingId;
      }

      id = R.id.tv_cargo_owner_bad;
      CheckedTextView tvCargoOwnerBad = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoOwnerBad == null) {
        break missingId;
      }

      id = R.id.tv_cargo_owner_good;
      CheckedTextView tvCargoOwnerGood = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoOwnerGood == null) {
        break missingId;
      }

      id = R.id.tv_cargo_owner_medium;
      CheckedTextView tvCargoOwnerMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoOwnerMedium == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_line_info;
      TextView tvLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.view30;
      TextView view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view31;
      TextView view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      // Reached only if none of the fifteen lookups broke out; the cast fails with
      // ClassCastException if the root is some other view type.
      return new ActivityEvaluateBinding((ConstraintLayout) rootView, btnApply, clOrderInfo,
          etConsult, frameLayout, rvPicture, titleView, tvCargoInfo, tvCargoOwnerBad,
          tvCargoOwnerGood, tvCargoOwnerMedium, tvInputNum, tvLineInfo, tvOrderNumber, view30,
          view31);
    }
    // Example: if btnApply and clOrderInfo are found but et_consult is absent, id stays
    // R.id.et_consult and the thrown message ends with its resource name, package:id/et_consult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
