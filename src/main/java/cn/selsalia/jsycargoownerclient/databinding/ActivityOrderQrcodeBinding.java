/*
 * Binds the activity_order_qrcode layout to sixteen required views under a LinearLayout root: a
 * nested ConstraintLayout, two ImageViews, a Button, a TitleView and eleven TextViews. The inflate
 * overloads create the view tree and delegate to bind. bind resolves each id in sequence and stops
 * at the first one not found, turning it into a NullPointerException that carries the resource
 * name. Because the constructor is private and bind calls it only after all lookups succeed, every
 * instance holds a complete set of non-null references that never change.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityOrderQrcodeBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * A container inside the root, found like any other child view; its ConstraintLayout type is
   * separate from the root's LinearLayout type.
   */
  @NonNull
  public final ConstraintLayout clytOrderInfo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvSendAddress;

  /**
   * Takes seventeen parameters, the root plus one per field, and assigns them without checks,
   * relying on bind having resolved each one.
   */
  private ActivityOrderQrcodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clytOrderInfo, @NonNull ImageView ivHead,
      @NonNull ImageView ivQrcode, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView26, @NonNull TitleView titleView,
      @NonNull TextView tvCode, @NonNull TextView tvGoodsInfo, @NonNull TextView tvName,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPhone,
      @NonNull TextView tvReceiveAddress, @NonNull TextView tvSendAddress) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clytOrderInfo = clytOrderInfo;
    this.ivHead = ivHead;
    this.ivQrcode = ivQrcode;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView26 = textView26;
    this.titleView = titleView;
    this.tvCode = tvCode;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPhone = tvPhone;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvSendAddress = tvSendAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the inflated root rather than the parent.
    // When attachToParent is true, the root is added by addView, which throws NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.activity_order_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_save;
      // Because the lookups follow a fixed order, a layout missing btn_save fails here before any
      // other id is tried, even if later views are missing too.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clyt_order_info;
      ConstraintLayout clytOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clytOrderInfo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.textView17;
      // textView17 through textView26 are required just like the named views, so removing any of
      // them from the layout makes bind throw, whether or not the field is used.
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_goods_info;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      return new ActivityOrderQrcodeBinding((LinearLayout) rootView, btnSave, clytOrderInfo, ivHead,
          ivQrcode, textView17, textView18, textView19, textView26, titleView, tvCode, tvGoodsInfo,
          tvName, tvOrderNumber, tvPhone, tvReceiveAddress, tvSendAddress);
    }
    // When the break leaves id at, say, R.id.tv_phone, getResourceName yields its
    // package:id/tv_phone form, and concat appends that to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
