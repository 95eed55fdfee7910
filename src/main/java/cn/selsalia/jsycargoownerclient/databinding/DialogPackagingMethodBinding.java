/*
 * Ties the nine views of the packaging-method dialog to fields of one ConstraintLayout-rooted
 * object: a JsCommonButton, a check box, an image, a RecyclerView, four text views and a plain
 * view. Construction goes inflate, then bind, then the private constructor, and bind can also be
 * used alone on a root inflated elsewhere. Lookups run in declaration order and stop at the first
 * missing id, which the exception reports by resource name.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsycargoownerclient.R;

public final class DialogPackagingMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnConfirm;

  @NonNull
  public final CheckBox cbPackage;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView tvNoPackage;

  @NonNull
  public final TextView tvNoPackageNotice;

  @NonNull
  public final TextView tvSelectPackage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type, so bind accepts any widget under view31.
   */
  @NonNull
  public final View view31;

  /**
   * Takes the root as ConstraintLayout, so bind must cast before calling. The parameter order
   * matches the field order.
   */
  private DialogPackagingMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnConfirm, @NonNull CheckBox cbPackage, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvPackage, @NonNull TextView tvNoPackage,
      @NonNull TextView tvNoPackageNotice, @NonNull TextView tvSelectPackage,
      @NonNull TextView tvTitle, @NonNull View view31) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbPackage = cbPackage;
    this.ivCancel = ivCancel;
    this.rvPackage = rvPackage;
    this.tvNoPackage = tvNoPackage;
    this.tvNoPackageNotice = tvNoPackageNotice;
    this.tvSelectPackage = tvSelectPackage;
    this.tvTitle = tvTitle;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackagingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackagingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call. The branch below does the attaching, so the
    // inflater returns the new root itself rather than parent.
    View root = inflater.inflate(R.layout.dialog_packaging_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackagingMethodBinding bind(@NonNull View rootView) {
    int id;
    // The checks below only ever exit the block by break, and each one leaves id pointing at the
    // view that failed.
    missingId: {
      id = R.id.btn_confirm;
      JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_package;
      CheckBox cbPackage = ViewBindings.findChildViewById(rootView, id);
      if (cbPackage == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // If the first three views exist but rv_package does not, the block is left here and the
      // later text views are not looked up at all.
      id = R.id.rv_package;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.tv_no_package;
      TextView tvNoPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPackage == null) {
        break missingId;
      }

      id = R.id.tv_no_package_notice;
      TextView tvNoPackageNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPackageNotice == null) {
        break missingId;
      }

      id = R.id.tv_select_package;
      TextView tvSelectPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPackage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogPackagingMethodBinding((ConstraintLayout) rootView, btnConfirm, cbPackage,
          ivCancel, rvPackage, tvNoPackage, tvNoPackageNotice, tvSelectPackage, tvTitle, view31);
    }
    // Turns the integer id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
