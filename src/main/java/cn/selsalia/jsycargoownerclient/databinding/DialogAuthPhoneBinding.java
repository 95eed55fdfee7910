/*
 * Binds the auth-phone dialog layout, whose root is the only view it exposes; with no children to
 * find, bind only checks rootView for null and casts it to LinearLayout.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.dialog_auth_phone.
 */
public final class DialogAuthPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogAuthPhoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here, because attachment is false; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_auth_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthPhoneBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null rootView would yield a binding
    // whose getRoot breaks its non-null annotation; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new DialogAuthPhoneBinding((LinearLayout) rootView);
  }
}
