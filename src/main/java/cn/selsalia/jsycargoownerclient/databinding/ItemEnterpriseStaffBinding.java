/*
 * Wraps the item_enterprise_staff layout, exposing a plain View found by line6, a LinearLayout and
 * three TextViews under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which searches five ids in order. bind constructs the holder only if all of them are present.
 * The first absent id is turned into its resource name and thrown in a NullPointerException.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class ItemEnterpriseStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line6;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView tvAuthPay;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvUserName;

  private ItemEnterpriseStaffBinding(@NonNull ConstraintLayout rootView, @NonNull View line6,
      @NonNull LinearLayout llAgree, @NonNull TextView tvAuthPay, @NonNull TextView tvDelete,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.line6 = line6;
    this.llAgree = llAgree;
    this.tvAuthPay = tvAuthPay;
    this.tvDelete = tvDelete;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row has no container layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as the returned view for bind; attaching with addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_enterprise_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseStaffBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookup order decides what is reported: if tv_auth_pay and tv_user_name are both missing,
    // tv_auth_pay is named.
    missingId: {
      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.tv_auth_pay;
      TextView tvAuthPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPay == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ItemEnterpriseStaffBinding((ConstraintLayout) rootView, line6, llAgree, tvAuthPay,
          tvDelete, tvUserName);
    }
    // getResourceName yields a name such as cn.selsalia.jsycargoownerclient:id/tv_delete rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
