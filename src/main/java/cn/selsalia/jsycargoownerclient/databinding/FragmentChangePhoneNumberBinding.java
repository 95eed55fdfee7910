/*
 * Wraps the inflated change-phone-number layout, whose root is a LinearLayout, and exposes six of
 * its child views as final fields. Both inflate overloads end in bind, which looks up each child
 * by id and throws on the first one absent. Otherwise bind calls the private constructor, so every
 * instance has all fields set. Callers keep the returned object, read views from it, and install
 * getRoot in a fragment or container.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.fragment_change_phone_number.
 */
public final class FragmentChangePhoneNumberBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind; getRoot hands it back typed as LinearLayout
   * rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnComplete;

  @NonNull
  public final EditText etNewPhoneNumber;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TitleView titleViewChangePhone;

  @NonNull
  public final TextView tvCurrentPhoneNumber;

  @NonNull
  public final TextView tvGetCode;

  /**
   * The constructor is private, so bind is the only way to build an instance, and only after every
   * lookup has succeeded.
   */
  private FragmentChangePhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnComplete, @NonNull EditText etNewPhoneNumber,
      @NonNull EditText etSmsCode, @NonNull TitleView titleViewChangePhone,
      @NonNull TextView tvCurrentPhoneNumber, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etNewPhoneNumber = etNewPhoneNumber;
    this.etSmsCode = etSmsCode;
    this.titleViewChangePhone = titleViewChangePhone;
    this.tvCurrentPhoneNumber = tvCurrentPhoneNumber;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the inflated root takes no layout parameters from any container
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent still supplies layout parameters while
    // attaching is left to the explicit addView below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_complete;
      // The lookup's generic result is cast on assignment, so a view of another class under this
      // id raises ClassCastException instead of yielding null.
      JsCommonButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.et_new_phone_number;
      EditText etNewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.titleView_change_phone;
      TitleView titleViewChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (titleViewChangePhone == null) {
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

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentChangePhoneNumberBinding((LinearLayout) rootView, btnComplete,
          etNewPhoneNumber, etSmsCode, titleViewChangePhone, tvCurrentPhoneNumber, tvGetCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
