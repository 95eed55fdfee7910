/*
 * Binds the confirm-logout layout, a LinearLayout root holding a TitleView, a phone-number
 * TextView, an SMS-code EditText, a get-code TextView and a Button. The inflate overloads create
 * the tree and delegate to bind. bind fetches the five views in declaration order, and the first
 * absent one aborts with an exception carrying that id's resource name. A successful bind yields
 * an object whose fields never change.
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
 * Holds the views of R.layout.fragment_confirm_logout, whose root must be a LinearLayout; bind throws when a view is absent.
 */
public final class FragmentConfirmLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout id for this view is R.id.titleView, which bind looks up first.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvGetCode;

  /**
   * This field is typed as android.widget.Button, so the view under btn_confirm must be a Button
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * Fields are set once here; bind is the only caller and passes only non-null views.
   */
  private FragmentConfirmLogoutBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull TextView tvPhoneNumber, @NonNull EditText etSmsCode, @NonNull TextView tvGetCode, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvPhoneNumber = tvPhoneNumber;
    this.etSmsCode = etSmsCode;
    this.tvGetCode = tvGetCode;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout parameters come only
    // from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root
    // equal to the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_confirm_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmLogoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the labeled block it still names
    // the view that came back null.
    int id;
    missingId: {
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The LinearLayout cast throws if the
      // root has another class.
      return new FragmentConfirmLogoutBinding((LinearLayout) rootView, titleView, tvPhoneNumber, etSmsCode, tvGetCode, btnConfirm);
    }
    // The exception is a NullPointerException whose message holds the package:type/entry name of
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
