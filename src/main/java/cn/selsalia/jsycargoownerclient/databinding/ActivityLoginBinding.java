/*
 * Binds the login layout, whose ConstraintLayout root holds a JsCommonButton, three EditTexts,
 * three ImageViews, a RelativeLayout and five TextViews. The inflate overloads inflate
 * R.layout.activity_login and hand the tree to bind. bind looks up all thirteen child ids in a
 * fixed order and builds the binding only when every one is found. The first missing id stops the
 * search with a NullPointerException that names it. The fields are final and set once, so the same
 * view objects stay attached to this binding for its whole life.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnLogin;

  /**
   * etLoginPhoneNumber, etLoginPwd and etVerifyCode are all required by bind, so a layout variant
   * missing any of the three cannot be bound with this class.
   */
  @NonNull
  public final EditText etLoginPhoneNumber;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivAgreementSelect;

  @NonNull
  public final ImageView ivLoginTitle;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final RelativeLayout rlPhoneInput;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvSwitchLoginType;

  /**
   * view1 and view12 are read as TextView in bind; changing their class in the layout means
   * changing this field, the constructor parameter and the lookup together.
   */
  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view12;

  /**
   * Private, so only bind creates instances, after all thirteen child references have been found;
   * it assigns them without checks.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull JsCommonButton btnLogin,
      @NonNull EditText etLoginPhoneNumber, @NonNull EditText etLoginPwd,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivAgreementSelect,
      @NonNull ImageView ivLoginTitle, @NonNull ImageView ivPwdVisible,
      @NonNull RelativeLayout rlPhoneInput, @NonNull TextView tvGetCode,
      @NonNull TextView tvLoginAgreement, @NonNull TextView tvSwitchLoginType,
      @NonNull TextView view1, @NonNull TextView view12) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginPhoneNumber = etLoginPhoneNumber;
    this.etLoginPwd = etLoginPwd;
    this.etVerifyCode = etVerifyCode;
    this.ivAgreementSelect = ivAgreementSelect;
    this.ivLoginTitle = ivLoginTitle;
    this.ivPwdVisible = ivPwdVisible;
    this.rlPhoneInput = rlPhoneInput;
    this.tvGetCode = tvGetCode;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvSwitchLoginType = tvSwitchLoginType;
    this.view1 = view1;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done by addView so that bind
    // receives the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the thirteen steps stores its id in id before searching, so the first null result
    // breaks out with that id still set, and the lines after the block turn it into the message.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches the children of rootView; the returned view is typed from the
      // variable, so a view with this id but another class fails with ClassCastException here.
      JsCommonButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_login_phone_number;
      EditText etLoginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      EditText etLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_agreement_select;
      ImageView ivAgreementSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementSelect == null) {
        break missingId;
      }

      id = R.id.iv_login_title;
      ImageView ivLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTitle == null) {
        break missingId;
      }

      id = R.id.iv_pwd_visible;
      ImageView ivPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisible == null) {
        break missingId;
      }

      id = R.id.rl_phone_input;
      RelativeLayout rlPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneInput == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_switch_login_type;
      TextView tvSwitchLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLoginType == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view12;
      TextView view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must itself be a
      // ConstraintLayout, or this cast throws.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, etLoginPhoneNumber,
          etLoginPwd, etVerifyCode, ivAgreementSelect, ivLoginTitle, ivPwdVisible, rlPhoneInput,
          tvGetCode, tvLoginAgreement, tvSwitchLoginType, view1, view12);
    }
    // Example: if et_verify_code is absent, the first three views found are discarded, id equals
    // R.id.et_verify_code, and the message ends with its package:type/entry name ending in
    // id/et_verify_code; the nine ids after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
