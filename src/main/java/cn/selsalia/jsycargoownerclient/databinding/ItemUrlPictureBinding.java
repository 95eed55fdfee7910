/*
 * Binds the item_url_picture layout to the same four child ids and types that
 * ItemUploadPictureBinding uses, with a different layout resource. inflate creates the view. bind
 * resolves the camera, close, picture and upload views in that order; the first one missing stops
 * the search with a NullPointerException that names its id.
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

import cn.selsalia.jsycargoownerclient.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemUrlPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here, it is set once in the constructor and never reassigned, so it stays
   * tied to the view inflated with this binding.
   */
  @NonNull
  public final ImageView ivPictureCamera;

  @NonNull
  public final ImageView ivPictureClose;

  @NonNull
  public final ShapeableImageView sivWaybillPicture;

  @NonNull
  public final TextView tvPictureUpload;

  private ItemUrlPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPictureCamera, @NonNull ImageView ivPictureClose,
      @NonNull ShapeableImageView sivWaybillPicture, @NonNull TextView tvPictureUpload) {
    this.rootView = rootView;
    this.ivPictureCamera = ivPictureCamera;
    this.ivPictureClose = ivPictureClose;
    this.sivWaybillPicture = sivWaybillPicture;
    this.tvPictureUpload = tvPictureUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUrlPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so no container supplies layout params and the view comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUrlPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the item view that bind searches. inflate with attachToRoot
    // true would return parent instead.
    View root = inflater.inflate(R.layout.item_url_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUrlPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_picture_camera;
      ImageView ivPictureCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureCamera == null) {
        break missingId;
      }

      id = R.id.iv_picture_close;
      ImageView ivPictureClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureClose == null) {
        break missingId;
      }

      id = R.id.siv_waybill_picture;
      ShapeableImageView sivWaybillPicture = ViewBindings.findChildViewById(rootView, id);
      if (sivWaybillPicture == null) {
        break missingId;
      }

      id = R.id.tv_picture_upload;
      TextView tvPictureUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureUpload == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even
      // though all four children were found.
      return new ItemUrlPictureBinding((ConstraintLayout) rootView, ivPictureCamera,
          ivPictureClose, sivWaybillPicture, tvPictureUpload);
    }
    // getResourceName yields the full resource name for the message, so a log shows which id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
