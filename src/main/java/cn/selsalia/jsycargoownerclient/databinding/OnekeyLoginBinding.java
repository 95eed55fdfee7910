/*
 * Binds the onekey_login layout: a ConstraintLayout root with a JsCommonButton, four ImageViews, a
 * TitleView, six TextViews and one plain View. Callers inflate the layout or hand an existing tree
 * to bind. bind looks up all thirteen children in a fixed order and stops at the first one
 * missing, so the instance exists only when every child was found. The public fields are final, so
 * a binding always points at the views found when it was built.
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

public final class OnekeyLoginBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. It is typed ConstraintLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnLogin;

  @NonNull
  public final ImageView ivAgreementSelect;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOnekeyLoginAgreement;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvService;

  /**
   * view12 is looked up as a TextView while view7 below is kept as a plain View, so only view12
   * gets the TextView API through this binding.
   */
  @NonNull
  public final TextView view12;

  @NonNull
  public final View view7;

  private OnekeyLoginBinding(@NonNull ConstraintLayout rootView, @NonNull JsCommonButton btnLogin,
      @NonNull ImageView ivAgreementSelect, @NonNull ImageView ivLogo, @NonNull ImageView ivPhone,
      @NonNull ImageView ivPwd, @NonNull TitleView titleView, @NonNull TextView tvNumber,
      @NonNull TextView tvOnekeyLoginAgreement, @NonNull TextView tvPhoneLogin,
      @NonNull TextView tvPwdLogin, @NonNull TextView tvService, @NonNull TextView view12,
      @NonNull View view7) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivAgreementSelect = ivAgreementSelect;
    this.ivLogo = ivLogo;
    this.ivPhone = ivPhone;
    this.ivPwd = ivPwd;
    this.titleView = titleView;
    this.tvNumber = tvNumber;
    this.tvOnekeyLoginAgreement = tvOnekeyLoginAgreement;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPwdLogin = tvPwdLogin;
    this.tvService = tvService;
    this.view12 = view12;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnekeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent. The
    // parent is used only for layout parameters, and with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.onekey_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnekeyLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a lookup returns null the break carries that
    // ID to the error below. The order, from btn_login to view7, decides which view is reported
    // when several are missing.
    missingId: {
      id = R.id.btn_login;
      JsCommonButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_agreement_select;
      ImageView ivAgreementSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementSelect == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_onekey_login_agreement;
      TextView tvOnekeyLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvOnekeyLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // view12's declared type is TextView. If the view found under that ID is of a class that
      // cannot be assigned to TextView, the assignment throws ClassCastException instead of
      // reaching the missing-ID path.
      id = R.id.view12;
      TextView view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // view7 is the last check. It is only tested for presence, since View accepts any view
      // class.
      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new OnekeyLoginBinding((ConstraintLayout) rootView, btnLogin, ivAgreementSelect, ivLogo,
          ivPhone, ivPwd, titleView, tvNumber, tvOnekeyLoginAgreement, tvPhoneLogin, tvPwdLogin,
          tvService, view12, view7);
    }
    // For example, if tv_number is absent after the earlier six views were found, id holds
    // R.id.tv_number. The message then ends "<package>:id/tv_number", in the package:type/name
    // form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
