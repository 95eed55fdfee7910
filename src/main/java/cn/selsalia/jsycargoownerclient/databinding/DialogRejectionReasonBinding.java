/*
 * Binds the dialog_rejection_reason layout so that an EditText, four TextViews and two plain Views
 * become non-null fields of one instance. inflate builds the layout and hands its root to bind.
 * bind resolves the seven ids in order and throws on the first one that is missing, and it can
 * also be called directly on a root inflated elsewhere.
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

public final class DialogRejectionReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etConsult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * view30 and view31 are typed as plain View, so only View methods are reachable through these
   * two fields without a cast.
   */
  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  /**
   * Assigns the views as given; the null checks have already been done in bind.
   */
  private DialogRejectionReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etConsult, @NonNull TextView tvCancel, @NonNull TextView tvInputNum,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull View view30,
      @NonNull View view31) {
    this.rootView = rootView;
    this.etConsult = etConsult;
    this.tvCancel = tvCancel;
    this.tvInputNum = tvInputNum;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.view30 = view30;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind always receives the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.dialog_rejection_reason, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejectionReasonBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Lookups run in this order: et_consult, tv_cancel, tv_input_num, tv_ok, tv_title, view30,
    // view31. If et_consult is present and tv_cancel is absent, id holds R.id.tv_cancel at the
    // break and the message names it.
    missingId: {
      id = R.id.et_consult;
      EditText etConsult = ViewBindings.findChildViewById(rootView, id);
      if (etConsult == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed. The seven views are passed
      // in the same order in which they were looked up.
      return new DialogRejectionReasonBinding((ConstraintLayout) rootView, etConsult, tvCancel,
          tvInputNum, tvOk, tvTitle, view30, view31);
    }
    // Converts the id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
