/*
 * Binds the views of the dialog_paytype_method layout to typed, non-null fields so callers can use
 * them without their own lookups. A caller can call inflate, which inflates the layout and hands
 * the root to bind, or call bind on a root that was inflated elsewhere. bind resolves all eighteen
 * required ids in a fixed order and builds an instance only when every one is found. The instance
 * then holds the root together with three ConstraintLayout and RadioButton pairs, a confirm
 * button, a cancel image, a title and a run of further views.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsycargoownerclient.R;

/**
 * The constructor is private, so instances come only from bind, and every public field refers to a
 * view that bind found.
 */
public final class DialogPaytypeMethodBinding implements ViewBinding {
  /**
   * The root passed to bind is kept private and exposed through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnConfirm;

  @NonNull
  public final ConstraintLayout clCashMonth;

  @NonNull
  public final ConstraintLayout clCashSettlement;

  @NonNull
  public final ConstraintLayout clCollectPayment;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RadioButton rbCashMonth;

  @NonNull
  public final RadioButton rbCashSettlement;

  @NonNull
  public final RadioButton rbCollectPayment;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView view25;

  @NonNull
  public final TextView view26;

  @NonNull
  public final TextView view27;

  @NonNull
  public final TextView view28;

  @NonNull
  public final TextView view29;

  @NonNull
  public final TextView view30;

  /**
   * view31 is a plain View, unlike the TextViews around it, so only View methods are reachable
   * through it without a cast.
   */
  @NonNull
  public final View view31;

  @NonNull
  public final TextView view32;

  @NonNull
  public final TextView view33;

  /**
   * Stores the views exactly as given and does no checks of its own; it relies on bind having
   * already rejected any null.
   */
  private DialogPaytypeMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnConfirm, @NonNull ConstraintLayout clCashMonth,
      @NonNull ConstraintLayout clCashSettlement, @NonNull ConstraintLayout clCollectPayment,
      @NonNull ImageView ivCancel, @NonNull RadioButton rbCashMonth,
      @NonNull RadioButton rbCashSettlement, @NonNull RadioButton rbCollectPayment,
      @NonNull TextView tvTitle, @NonNull TextView view25, @NonNull TextView view26,
      @NonNull TextView view27, @NonNull TextView view28, @NonNull TextView view29,
      @NonNull TextView view30, @NonNull View view31, @NonNull TextView view32,
      @NonNull TextView view33) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clCashMonth = clCashMonth;
    this.clCashSettlement = clCashSettlement;
    this.clCollectPayment = clCollectPayment;
    this.ivCancel = ivCancel;
    this.rbCashMonth = rbCashMonth;
    this.rbCashSettlement = rbCashSettlement;
    this.rbCollectPayment = rbCollectPayment;
    this.tvTitle = tvTitle;
    this.view25 = view25;
    this.view26 = view26;
    this.view27 = view27;
    this.view28 = view28;
    this.view29 = view29;
    this.view30 = view30;
    this.view31 = view31;
    this.view32 = view32;
    this.view33 = view33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was handed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static DialogPaytypeMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller receives a detached root and must
    // add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaytypeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind can treat that value as the root. The parent, when given, is used only
    // to build layout params.
    View root = inflater.inflate(R.layout.dialog_paytype_method, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent makes this
      // addView call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id beneath rootView and stops at the first one that is absent.
   * Each result is cast to its declared type on assignment, so a view that has the right id but a
   * different class fails with a ClassCastException.
   */
  @NonNull
  public static DialogPaytypeMethodBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      // For example, if btn_confirm and cl_cash_month are found but cl_cash_settlement is not, the
      // error names cl_cash_settlement and the remaining fifteen ids are never searched.
      id = R.id.btn_confirm;
      JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_cash_month;
      ConstraintLayout clCashMonth = ViewBindings.findChildViewById(rootView, id);
      if (clCashMonth == null) {
        break missingId;
      }

      id = R.id.cl_cash_settlement;
      ConstraintLayout clCashSettlement = ViewBindings.findChildViewById(rootView, id);
      if (clCashSettlement == null) {
        break missingId;
      }

      id = R.id.cl_collect_payment;
      ConstraintLayout clCollectPayment = ViewBindings.findChildViewById(rootView, id);
      if (clCollectPayment == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rb_cash_month;
      RadioButton rbCashMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbCashMonth == null) {
        break missingId;
      }

      id = R.id.rb_cash_settlement;
      RadioButton rbCashSettlement = ViewBindings.findChildViewById(rootView, id);
      if (rbCashSettlement == null) {
        break missingId;
      }

      id = R.id.rb_collect_payment;
      RadioButton rbCollectPayment = ViewBindings.findChildViewById(rootView, id);
      if (rbCollectPayment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view25;
      TextView view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      TextView view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.view27;
      TextView view27 = ViewBindings.findChildViewById(rootView, id);
      if (view27 == null) {
        break missingId;
      }

      id = R.id.view28;
      TextView view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      id = R.id.view29;
      TextView view29 = ViewBindings.findChildViewById(rootView, id);
      if (view29 == null) {
        break missingId;
      }

      id = R.id.view30;
      TextView view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view32;
      TextView view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view33;
      TextView view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      // This point is reached only when all eighteen lookups have succeeded. rootView must itself
      // be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogPaytypeMethodBinding((ConstraintLayout) rootView, btnConfirm, clCashMonth,
          clCashSettlement, clCollectPayment, ivCancel, rbCashMonth, rbCashSettlement,
          rbCollectPayment, tvTitle, view25, view26, view27, view28, view29, view30, view31, view32,
          view33);
    }
    // getResourceName turns the numeric id held at the break into its resource name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure is reported as a NullPointerException carrying that name, so a partly bound
    // instance is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
