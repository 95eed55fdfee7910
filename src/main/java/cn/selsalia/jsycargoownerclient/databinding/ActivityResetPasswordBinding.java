package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds the views of R.layout.activity_reset_password, with a ConstraintLayout root. Every field
 * is assigned once and is non-null after bind.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnReset;

  /**
   * This is a child ConstraintLayout found by R.id.constraintLayout, distinct from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The three EditTexts are only held here. This class never reads or checks their text.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * textView62, textView72 and view49 to view52 are required like the rest. Removing any of them
   * from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final View view49;

  @NonNull
  public final View view50;

  @NonNull
  public final View view51;

  @NonNull
  public final View view52;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnReset, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etConfirmPassword, @NonNull EditText etNewPwd,
      @NonNull EditText etVerifyCode, @NonNull TextView textView62, @NonNull TextView textView72,
      @NonNull TitleView titleView, @NonNull TextView tvGetCode, @NonNull TextView tvPhoneNumber,
      @NonNull View view49, @NonNull View view50, @NonNull View view51, @NonNull View view52) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.constraintLayout = constraintLayout;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPwd = etNewPwd;
    this.etVerifyCode = etVerifyCode;
    this.textView62 = textView62;
    this.textView72 = textView72;
    this.titleView = titleView;
    this.tvGetCode = tvGetCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.view49 = view49;
    this.view50 = view50;
    this.view51 = view51;
    this.view52 = view52;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root neither gets container layout params nor is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first view not found. No binding is built
   * unless all fourteen views exist.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_reset;
      JsCommonButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.view49;
      View view49 = ViewBindings.findChildViewById(rootView, id);
      if (view49 == null) {
        break missingId;
      }

      id = R.id.view50;
      View view50 = ViewBindings.findChildViewById(rootView, id);
      if (view50 == null) {
        break missingId;
      }

      id = R.id.view51;
      View view51 = ViewBindings.findChildViewById(rootView, id);
      if (view51 == null) {
        break missingId;
      }

      id = R.id.view52;
      View view52 = ViewBindings.findChildViewById(rootView, id);
      if (view52 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnReset,
          constraintLayout, etConfirmPassword, etNewPwd, etVerifyCode, textView62, textView72,
          titleView, tvGetCode, tvPhoneNumber, view49, view50, view51, view52);
    }
    // The message names only the first missing id. Others missing after it are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
