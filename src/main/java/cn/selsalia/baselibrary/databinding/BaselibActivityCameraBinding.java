/*
 * Holds the camera screen's layout: a FrameLayout root with the preview surface, the overlay image
 * and the shutter text. CameraActivity registers its surface callback on svPreview's holder, sets
 * ivMask from an extra and starts a capture when tvTakePicture is clicked.
 */
package cn.selsalia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.baselibrary.R;

public final class BaselibActivityCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView svPreview;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final TextView tvTakePicture;

  private BaselibActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull SurfaceView svPreview, @NonNull ImageView ivMask, @NonNull TextView tvTakePicture) {
    this.rootView = rootView;
    this.svPreview = svPreview;
    this.ivMask = ivMask;
    this.tvTakePicture = tvTakePicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout's root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.baselib_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibActivityCameraBinding bind(@NonNull View rootView) {
    // Each child is found once by id; casting a root that is not a FrameLayout throws
    // ClassCastException.
    return new BaselibActivityCameraBinding((FrameLayout) rootView, rootView.findViewById(R.id.sv_preview), rootView.findViewById(R.id.iv_mask), rootView.findViewById(R.id.tv_take_picture));
  }
}
