/*
 * Wraps an inflated item_order_picture layout: a FrameLayout root with two ImageView, one
 * ShapeableImageView and one TextView, all exposed as final fields. Both inflate overloads end in
 * bind, which finds the four children by id in a fixed order and returns a holder only when all
 * are present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of R.layout.item_order_picture.
 */
public final class ItemOrderPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWaybillDetailCamera;

  @NonNull
  public final ImageView ivWaybillDetailPictureClose;

  @NonNull
  public final ShapeableImageView sivWaybillPicture;

  @NonNull
  public final TextView tvWaybillDetailUpload;

  private ItemOrderPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivWaybillDetailCamera, @NonNull ImageView ivWaybillDetailPictureClose,
      @NonNull ShapeableImageView sivWaybillPicture, @NonNull TextView tvWaybillDetailUpload) {
    this.rootView = rootView;
    this.ivWaybillDetailCamera = ivWaybillDetailCamera;
    this.ivWaybillDetailPictureClose = ivWaybillDetailPictureClose;
    this.sivWaybillPicture = sivWaybillPicture;
    this.tvWaybillDetailUpload = tvWaybillDetailUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its own layout_ attributes get no params until a
    // parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled by addView below, so a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_order_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPictureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Order decides the error: a layout lacking both the close icon and the upload text reports
    // iv_waybill_detail_picture_close.
    missingId: {
      id = R.id.iv_waybill_detail_camera;
      ImageView ivWaybillDetailCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillDetailCamera == null) {
        break missingId;
      }

      id = R.id.iv_waybill_detail_picture_close;
      ImageView ivWaybillDetailPictureClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillDetailPictureClose == null) {
        break missingId;
      }

      id = R.id.siv_waybill_picture;
      ShapeableImageView sivWaybillPicture = ViewBindings.findChildViewById(rootView, id);
      if (sivWaybillPicture == null) {
        break missingId;
      }

      id = R.id.tv_waybill_detail_upload;
      TextView tvWaybillDetailUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillDetailUpload == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemOrderPictureBinding((FrameLayout) rootView, ivWaybillDetailCamera,
          ivWaybillDetailPictureClose, sivWaybillPicture, tvWaybillDetailUpload);
    }
    // The int id kept from the failing step is turned into its name only here, on the error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
