/*
 * Holds the three views of the ID-number input dialog, two JsCommonButton instances and an
 * EditText, under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * checks btn_cancel, btn_confirm and et_id_number in that order and throws on the first one it
 * cannot find.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsycargoownerclient.R;

public final class DialogInputIdNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as JsCommonButton, so the view under btn_cancel in this layout must be assignable to
   * that class, not a plain Button as in the background-location dialog.
   */
  @NonNull
  public final JsCommonButton btnCancel;

  @NonNull
  public final JsCommonButton btnConfirm;

  @NonNull
  public final EditText etIdNumber;

  private DialogInputIdNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnCancel, @NonNull JsCommonButton btnConfirm,
      @NonNull EditText etIdNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etIdNumber = etIdNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputIdNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputIdNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the new root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_input_id_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputIdNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      JsCommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      return new DialogInputIdNumberBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          etIdNumber);
    }
    // Reached only through a break, when id holds the first missing view's id. If both buttons
    // exist but et_id_number does not, the message names et_id_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
