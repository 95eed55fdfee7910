/*
 * Gathers the twelve views of the move-out-enterprise dialog into one object rooted in a
 * ConstraintLayout. Among them are an edit field, a LoadingView, a NiceSpinner, a RelativeLayout
 * and several text and plain views. Callers inflate the layout with either inflate overload or
 * pass an existing root to bind. bind resolves the ids one by one in declaration order, and the
 * constructor runs only after all twelve have been found, so the returned binding never holds a
 * null field.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.LoadingView;
import cn.selsalia.jsycargoownerclient.R;

import org.angmarch.views.NiceSpinner;

public final class DialogMoveOutEnterpriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etConsult;

  /**
   * Its type comes from the baselibrary view package. bind only requires that the view under
   * loadingView be assignable to it.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NiceSpinner ncReason;

  @NonNull
  public final RelativeLayout rlReason;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  /**
   * Typed as TextView, unlike view30 and view31, so the views under view5 and view6 must be text
   * views.
   */
  @NonNull
  public final TextView view5;

  @NonNull
  public final TextView view6;

  private DialogMoveOutEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etConsult, @NonNull LoadingView loadingView,
      @NonNull NiceSpinner ncReason, @NonNull RelativeLayout rlReason, @NonNull TextView tvCancel,
      @NonNull TextView tvInputNum, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull View view30, @NonNull View view31, @NonNull TextView view5,
      @NonNull TextView view6) {
    this.rootView = rootView;
    this.etConsult = etConsult;
    this.loadingView = loadingView;
    this.ncReason = ncReason;
    this.rlReason = rlReason;
    this.tvCancel = tvCancel;
    this.tvInputNum = tvInputNum;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.view30 = view30;
    this.view31 = view31;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveOutEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveOutEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_move_out_enterprise, parent, false);
    if (attachToParent) {
      // Adding the root here, rather than letting the inflater attach it, keeps root pointing at
      // the inflated view. parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveOutEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share one exit. Whichever fails first breaks out with id still set to its own
    // id, and later ids are never checked.
    missingId: {
      id = R.id.et_consult;
      EditText etConsult = ViewBindings.findChildViewById(rootView, id);
      if (etConsult == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nc_reason;
      // The assignment checks the found view against NiceSpinner, so a different widget under
      // nc_reason raises ClassCastException here rather than a missing-view error.
      NiceSpinner ncReason = ViewBindings.findChildViewById(rootView, id);
      if (ncReason == null) {
        break missingId;
      }

      id = R.id.rl_reason;
      RelativeLayout rlReason = ViewBindings.findChildViewById(rootView, id);
      if (rlReason == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view5;
      TextView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      TextView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new DialogMoveOutEnterpriseBinding((ConstraintLayout) rootView, etConsult, loadingView,
          ncReason, rlReason, tvCancel, tvInputNum, tvOk, tvTitle, view30, view31, view5, view6);
    }
    // Worked case: if et_consult and loadingView are present but nc_reason is not, id equals
    // R.id.nc_reason here and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
