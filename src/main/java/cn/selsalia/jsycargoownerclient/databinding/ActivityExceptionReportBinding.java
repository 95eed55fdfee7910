/*
 * Binds the activity_exception_report layout's eight required views, including an EditText and a
 * RecyclerView, to final fields under a ConstraintLayout root. Either inflate overload produces
 * the view tree and passes it to bind. bind resolves ids in field order and returns a binding only
 * if all eight exist; otherwise it throws a NullPointerException for the first absent id. The
 * binding reads no view state itself, and its fields are just the views found.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityExceptionReportBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final JsCommonButton btnSubmit;

  public final ConstraintLayout constraintLayout5;

  /**
   * Direct reference to the input field; reading or validating its text is left to callers.
   */
  public final EditText etContent;

  public final FrameLayout llBottom;

  public final RecyclerView rvPicture;

  public final TitleView titleView;

  public final TextView tvName;

  public final TextView tvNum;

  /**
   * Private constructor; instances come only from bind after every view is checked to be non-null.
   */
  private ActivityExceptionReportBinding(ConstraintLayout rootView, JsCommonButton btnSubmit,
      ConstraintLayout constraintLayout5, EditText etContent, FrameLayout llBottom,
      RecyclerView rvPicture, TitleView titleView, TextView tvName, TextView tvNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constraintLayout5 = constraintLayout5;
    this.etContent = etContent;
    this.llBottom = llBottom;
    this.rvPicture = rvPicture;
    this.titleView = titleView;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityExceptionReportBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  public static ActivityExceptionReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater only derives layout params from parent; with
    // attachToParent true, the explicit addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exception_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityExceptionReportBinding bind(View rootView) {
    // Updated before each lookup so the error after the block reports which id was missing.
    int id;
    // A break from any check skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_submit;
      JsCommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      return new ActivityExceptionReportBinding((ConstraintLayout) rootView, btnSubmit,
          constraintLayout5, etContent, llBottom, rvPicture, titleView, tvName, tvNum);
    }
    // For example, if btn_submit is missing, id is R.id.btn_submit and no other view is looked up,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
