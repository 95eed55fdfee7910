/*
 * Binds the views of the activity_cash_out layout to typed fields. inflate creates the tree from
 * that layout and passes its root to bind. bind resolves twelve child views by id, one after
 * another, and builds the binding through the private constructor only when every one is present.
 * A failed lookup ends in a NullPointerException naming the id, so callers never receive a partly
 * filled binding.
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

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * All fields are final and set once in the constructor, so a binding holds the same view
 * references for its whole life.
 */
public final class ActivityCashOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnCashOut;

  @NonNull
  public final ConstraintLayout clCashOut;

  @NonNull
  public final EditText etCashOutValue;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCashOutAll;

  /**
   * view11 through view14 are declared as TextView, while view15 is only a View. Text methods are
   * therefore available on the first four without a cast, but not on view15.
   */
  @NonNull
  public final TextView view11;

  @NonNull
  public final TextView view12;

  @NonNull
  public final TextView view13;

  @NonNull
  public final TextView view14;

  @NonNull
  public final View view15;

  /**
   * Private, so the only route to an instance is bind, which guarantees that every argument is
   * non-null.
   */
  private ActivityCashOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnCashOut, @NonNull ConstraintLayout clCashOut,
      @NonNull EditText etCashOutValue, @NonNull TitleView titleView, @NonNull TextView tvBalance,
      @NonNull TextView tvBankName, @NonNull TextView tvCashOutAll, @NonNull TextView view11,
      @NonNull TextView view12, @NonNull TextView view13, @NonNull TextView view14,
      @NonNull View view15) {
    this.rootView = rootView;
    this.btnCashOut = btnCashOut;
    this.clCashOut = clCashOut;
    this.etCashOutValue = etCashOutValue;
    this.titleView = titleView;
    this.tvBalance = tvBalance;
    this.tvBankName = tvBankName;
    this.tvCashOutAll = tvCashOutAll;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the layout root itself. A non-null
    // parent is used only to create compatible layout parameters.
    View root = inflater.inflate(R.layout.activity_cash_out, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation. A true attachToParent with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, and id keeps the failed lookup. If btn_cash_out
    // and cl_cash_out resolve but et_cash_out_value does not, id is R.id.et_cash_out_value and the
    // nine remaining lookups never run.
    missingId: {
      id = R.id.btn_cash_out;
      JsCommonButton btnCashOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCashOut == null) {
        break missingId;
      }

      id = R.id.cl_cash_out;
      ConstraintLayout clCashOut = ViewBindings.findChildViewById(rootView, id);
      if (clCashOut == null) {
        break missingId;
      }

      id = R.id.et_cash_out_value;
      // findChildViewById returns whatever type the assignment asks for. A view with this id that
      // is not an EditText throws ClassCastException here rather than being reported as missing.
      EditText etCashOutValue = ViewBindings.findChildViewById(rootView, id);
      if (etCashOutValue == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_cash_out_all;
      TextView tvCashOutAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOutAll == null) {
        break missingId;
      }

      id = R.id.view11;
      TextView view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      TextView view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      TextView view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      TextView view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityCashOutBinding((ConstraintLayout) rootView, btnCashOut, clCashOut,
          etCashOutValue, titleView, tvBalance, tvBankName, tvCashOutAll, view11, view12, view13,
          view14, view15);
    }
    // The resource name has the package:id/name form, for example ending in id/et_cash_out_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
