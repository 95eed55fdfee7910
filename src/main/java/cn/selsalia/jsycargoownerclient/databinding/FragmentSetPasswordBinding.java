/*
 * Binds the fragment_set_password layout's views to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate or bind. The one-argument inflate passes no parent to
 * the three-argument inflate, which inflates the layout, attaches it if asked and hands the
 * inflated root to bind. bind looks up all twenty-four child views by id and only then calls the
 * private constructor, so every instance holds non-null references. If a child is absent, binding
 * stops with a NullPointerException that names the resource of the absent view.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class FragmentSetPasswordBinding implements ViewBinding {
  /**
   * Layout root, kept private and reached only through getRoot. bind casts the incoming view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOriginPwd;

  /**
   * This field and groupOriginPassword are ConstraintLayout Groups. Setting a Group's visibility
   * applies to every view it references, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupGetCode;

  @NonNull
  public final Group groupOriginPassword;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView ivConfirmPwdVisible;

  @NonNull
  public final ImageView ivNewPwdVisible;

  @NonNull
  public final ImageView ivOldPwdVisible;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvChangeMethod;

  @NonNull
  public final TextView tvCurrentPhoneNumber;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvOriginPwd;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View view16;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  @NonNull
  public final View view6;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked against null. The constructor itself only stores the references.
   */
  private FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etConfirmPassword, @NonNull EditText etNewPassword,
      @NonNull EditText etOriginPwd, @NonNull Group groupGetCode,
      @NonNull Group groupOriginPassword, @NonNull ImageView imageView21,
      @NonNull ImageView imageView23, @NonNull ImageView ivConfirmPwdVisible,
      @NonNull ImageView ivNewPwdVisible, @NonNull ImageView ivOldPwdVisible,
      @NonNull ImageView ivOrigin, @NonNull TitleView titleView, @NonNull TextView tvChangeMethod,
      @NonNull TextView tvCurrentPhoneNumber, @NonNull TextView tvGetCode,
      @NonNull TextView tvNewPassword, @NonNull TextView tvOriginPwd, @NonNull TextView tvType,
      @NonNull View view16, @NonNull View view18, @NonNull View view19, @NonNull View view20,
      @NonNull View view6) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOriginPwd = etOriginPwd;
    this.groupGetCode = groupGetCode;
    this.groupOriginPassword = groupOriginPassword;
    this.imageView21 = imageView21;
    this.imageView23 = imageView23;
    this.ivConfirmPwdVisible = ivConfirmPwdVisible;
    this.ivNewPwdVisible = ivNewPwdVisible;
    this.ivOldPwdVisible = ivOldPwdVisible;
    this.ivOrigin = ivOrigin;
    this.titleView = titleView;
    this.tvChangeMethod = tvChangeMethod;
    this.tvCurrentPhoneNumber = tvCurrentPhoneNumber;
    this.tvGetCode = tvGetCode;
    this.tvNewPassword = tvNewPassword;
    this.tvOriginPwd = tvOriginPwd;
    this.tvType = tvType;
    this.view16 = view16;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true LayoutInflater returns the parent instead of the
    // inflated root, and bind needs the root. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    // Attaching by hand after inflating still honours the caller's choice while bind receives the
    // inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first one missing is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor call and
    // lands on the throw with id still set to the lookup that just failed.
    missingId: {
      // id is reassigned before every lookup so that a break leaves it naming the absent view. For
      // example, if btn_confirm is found but et_confirm_password is not, id ends as
      // R.id.et_confirm_password.
      id = R.id.btn_confirm;
      // findChildViewById returns null rather than throwing when no descendant of rootView carries
      // the id, so every result is tested before use.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_origin_pwd;
      EditText etOriginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOriginPwd == null) {
        break missingId;
      }

      id = R.id.group_get_code;
      Group groupGetCode = ViewBindings.findChildViewById(rootView, id);
      if (groupGetCode == null) {
        break missingId;
      }

      id = R.id.group_origin_password;
      Group groupOriginPassword = ViewBindings.findChildViewById(rootView, id);
      if (groupOriginPassword == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.iv_confirm_pwd_visible;
      ImageView ivConfirmPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdVisible == null) {
        break missingId;
      }

      id = R.id.iv_new_pwd_visible;
      ImageView ivNewPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPwdVisible == null) {
        break missingId;
      }

      id = R.id.iv_old_pwd_visible;
      ImageView ivOldPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivOldPwdVisible == null) {
        break missingId;
      }

      id = R.id.iv_origin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_change_method;
      TextView tvChangeMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMethod == null) {
        break missingId;
      }

      id = R.id.tv_current_phone_number;
      TextView tvCurrentPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_origin_pwd;
      TextView tvOriginPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPwd == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and it is tried only after every child has been found.
      return new FragmentSetPasswordBinding((ConstraintLayout) rootView, btnConfirm,
          etConfirmPassword, etNewPassword, etOriginPwd, groupGetCode, groupOriginPassword,
          imageView21, imageView23, ivConfirmPwdVisible, ivNewPwdVisible, ivOldPwdVisible, ivOrigin,
          titleView, tvChangeMethod, tvCurrentPhoneNumber, tvGetCode, tvNewPassword, tvOriginPwd,
          tvType, view16, view18, view19, view20, view6);
    }
    // getResourceName turns the numeric id back into its package:id/entry form. In the example
    // above the message would end in id/et_confirm_password.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning an instance with a null field, lets code that uses the
    // public fields skip its own null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
