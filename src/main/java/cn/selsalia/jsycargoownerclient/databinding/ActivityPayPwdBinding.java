package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.baselibrary.view.VerificationCodeView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.activity_pay_pwd, with a ConstraintLayout root. All fields are
 * non-null after bind.
 */
public final class ActivityPayPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFindPwd;

  /**
   * view33 must be a TextView. A view of another type with this id makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final TextView view33;

  @NonNull
  public final VerificationCodeView vpwd;

  private ActivityPayPwdBinding(@NonNull ConstraintLayout rootView, @NonNull TitleView titleView,
      @NonNull TextView tvError, @NonNull TextView tvFindPwd, @NonNull TextView view33,
      @NonNull VerificationCodeView vpwd) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvError = tvError;
    this.tvFindPwd = tvFindPwd;
    this.view33 = view33;
    this.vpwd = vpwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_pay_pwd, parent, false);
    // A true attachToParent needs a non-null parent, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_find_pwd;
      TextView tvFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPwd == null) {
        break missingId;
      }

      id = R.id.view33;
      TextView view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.vpwd;
      VerificationCodeView vpwd = ViewBindings.findChildViewById(rootView, id);
      if (vpwd == null) {
        break missingId;
      }

      return new ActivityPayPwdBinding((ConstraintLayout) rootView, titleView, tvError, tvFindPwd,
          view33, vpwd);
    }
    // Resolves the first missing id to its resource name through the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
