/*
 * Inflates or wraps the add-address screen layout and hands out its nine required child views as
 * typed final fields, with the root LinearLayout reachable through getRoot. Both inflate overloads
 * end in bind. bind resolves every id under the root and then either builds the object through the
 * private constructor or throws a NullPointerException naming the first id it could not find. A
 * caller therefore gets a binding whose every field is non-null, or no binding at all, and with no
 * setters the references stay fixed for the binding's lifetime.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.activity_add_address.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * The view that bind was given, kept private so callers reach it only through getRoot; it is
   * typed LinearLayout because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnConfirm;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final Switch switchSaveAddress;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvContact;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * argument has been found.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnConfirm, @NonNull EditText etAddress, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView ivLocation, @NonNull Switch switchSaveAddress,
      @NonNull TextView textView4, @NonNull TitleView titleView, @NonNull TextView tvContact) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivLocation = ivLocation;
    this.switchSaveAddress = switchSaveAddress;
    this.textView4 = textView4;
    this.titleView = titleView;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is left detached; adding
    // it to a view tree is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // parent while still returning the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    // A true flag with a null parent fails on the dereference below, so attaching needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root: a view lacking a child fails with the
   * missing-id exception, and a non-LinearLayout root that holds all children fails the cast at
   * the end.
   */
  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checks run in field-name order, so when several views are absent the message names the
      // earliest; with both et_name and tv_contact missing, the break happens at et_name and the
      // exception reports that id.
      id = R.id.btn_confirm;
      JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.switch_save_address;
      Switch switchSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchSaveAddress == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ActivityAddAddressBinding((LinearLayout) rootView, btnConfirm, etAddress, etName,
          etPhone, ivLocation, switchSaveAddress, textView4, titleView, tvContact);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, for example
    // one ending in id/et_phone, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null that would otherwise have landed in a
    // non-null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
