/*
 * Gives typed access to the fragment_pay_password layout: a title view, three text views, four
 * EditText fields and a button, all final and set once. inflate produces the view tree and passes
 * it to bind. bind resolves the nine children in the order of the constructor's parameters and
 * throws at the first one missing, so the object is only ever built whole.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.fragment_pay_password, whose root must be a LinearLayout; bind throws when a view is absent.
 */
public final class FragmentPayPasswordBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final EditText etOriginPwd;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final TextView tvChangeMethod;

  @NonNull
  public final Button btnSet;

  /**
   * Takes views already resolved by bind. Because it is private, no outside caller can pass it
   * nulls.
   */
  private FragmentPayPasswordBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull TextView tvCountdown, @NonNull EditText etOriginPwd, @NonNull EditText etNewPassword, @NonNull EditText etConfirmPassword, @NonNull EditText etSmsCode, @NonNull TextView tvSendMessage, @NonNull TextView tvChangeMethod, @NonNull Button btnSet) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvCountdown = tvCountdown;
    this.etOriginPwd = etOriginPwd;
    this.etNewPassword = etNewPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etSmsCode = etSmsCode;
    this.tvSendMessage = tvSendMessage;
    this.tvChangeMethod = tvChangeMethod;
    this.btnSet = btnSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back from the inflater, so it returns the layout root that bind needs
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pay_password, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is set
    // before each search, after a break it names the absent view. For example, it is
    // R.id.et_sms_code when the first five views were found.
    missingId: {
      id = R.id.titleView;
      // findChildViewById searches below rootView, not rootView itself.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.et_origin_pwd;
      EditText etOriginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOriginPwd == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_change_method;
      TextView tvChangeMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMethod == null) {
        break missingId;
      }

      id = R.id.btn_set;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      // Every local here is non-null, since any null lookup would have left the block earlier.
      return new FragmentPayPasswordBinding((LinearLayout) rootView, titleView, tvCountdown, etOriginPwd, etNewPassword, etConfirmPassword, etSmsCode, tvSendMessage, tvChangeMethod, btnSet);
    }
    // Resolves the id to its resource name, so the message ends in something like id/et_sms_code
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
