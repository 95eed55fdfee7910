/*
 * Collects the seven views of the exception dialog layout behind one ConstraintLayout-rooted
 * object: an edit field, four text views and two plain views. inflate creates the view tree and
 * hands it to bind, and bind may also be called on a tree inflated elsewhere. The binding is built
 * only after all seven lookups succeed, so each public field can be used without a null check.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class DialogExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so bind's assignment fails with ClassCastException if the layout puts a
   * different widget type under et_reason.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvOk;

  /**
   * Declared as plain View, so the layout may put any widget under this id without breaking bind.
   * The same holds for view31.
   */
  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  private DialogExceptionBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etReason,
      @NonNull TextView textView45, @NonNull TextView tvCancel, @NonNull TextView tvInputNum,
      @NonNull TextView tvOk, @NonNull View view30, @NonNull View view31) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.textView45 = textView45;
    this.tvCancel = tvCancel;
    this.tvInputNum = tvInputNum;
    this.tvOk = tvOk;
    this.view30 = view30;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout attributes are resolved
    // against it.
    View root = inflater.inflate(R.layout.dialog_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExceptionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as the single exit for every missing view: a break lands on the throw,
    // while success returns from inside the block.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      return new DialogExceptionBinding((ConstraintLayout) rootView, etReason, textView45, tvCancel,
          tvInputNum, tvOk, view30, view31);
    }
    // getResourceName gives the readable name of the failing id for the message. Callers that want
    // to catch a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
