/*
 * Binds the activity_no_receipt_sign layout to twelve required views under a ConstraintLayout
 * root: three JsCommonButton instances, an ImageView, a plain View, a SignatureBoardView and six
 * TextViews. Both inflate overloads funnel into bind, which fetches each id in turn. On the first
 * miss, bind jumps out of the labelled block to throw a NullPointerException naming that id. Only
 * a fully resolved set reaches the private constructor, so every public field is non-null for the
 * life of the binding.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.SignatureBoardView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityNoReceiptSignBinding implements ViewBinding {
  /**
   * Private root handed back by getRoot; the cast in bind requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnConfirm;

  @NonNull
  public final JsCommonButton btnException;

  @NonNull
  public final JsCommonButton btnResign;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so only View members are reachable through this field without a cast.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final SignatureBoardView signatureBoardView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCurrentLocation;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReceiver;

  private ActivityNoReceiptSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnConfirm, @NonNull JsCommonButton btnException,
      @NonNull JsCommonButton btnResign, @NonNull ImageView ivBack,
      @NonNull View placeholderView, @NonNull SignatureBoardView signatureBoardView,
      @NonNull TextView textView6, @NonNull TextView tvAddress,
      @NonNull TextView tvCurrentLocation, @NonNull TextView tvGoodsInfo,
      @NonNull TextView tvNumber, @NonNull TextView tvReceiver) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnException = btnException;
    this.btnResign = btnResign;
    this.ivBack = ivBack;
    this.placeholderView = placeholderView;
    this.signatureBoardView = signatureBoardView;
    this.textView6 = textView6;
    this.tvAddress = tvAddress;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvNumber = tvNumber;
    this.tvReceiver = tvReceiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoReceiptSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view tree is created but left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoReceiptSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attachment happens below through addView,
    // and only when the flag is set; that call throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_no_receipt_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoReceiptSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_exception;
      JsCommonButton btnException = ViewBindings.findChildViewById(rootView, id);
      if (btnException == null) {
        break missingId;
      }

      id = R.id.btn_resign;
      JsCommonButton btnResign = ViewBindings.findChildViewById(rootView, id);
      if (btnResign == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      // A View-typed lookup accepts any widget class with this id. The typed lookups above need
      // the found widget to match the field type, or the assignment throws ClassCastException.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.signatureBoardView;
      // Example of the ordering: if both signatureBoardView and tv_receiver are missing, the break
      // here leaves id at R.id.signatureBoardView, so only that id appears in the exception.
      SignatureBoardView signatureBoardView = ViewBindings.findChildViewById(rootView, id);
      if (signatureBoardView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_current_location;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. Several parameters share the
      // TextView type, so a swap here would still compile but bind the wrong fields.
      return new ActivityNoReceiptSignBinding((ConstraintLayout) rootView, btnConfirm, btnException,
          btnResign, ivBack, placeholderView, signatureBoardView, textView6, tvAddress,
          tvCurrentLocation, tvGoodsInfo, tvNumber, tvReceiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
