/*
 * Wraps the LinearLayout root of the dialog layout and its four text views in one object, so
 * callers reach each view through a field instead of repeated lookups. Both inflate methods pass
 * the new root to bind. bind resolves the views in the order their fields are declared and throws
 * on the first one that is absent.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectPic;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTakeVideo;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSelectPic, @NonNull TextView tvTakePhoto, @NonNull TextView tvTakeVideo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSelectPic = tvSelectPic;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTakeVideo = tvTakeVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name whichever view was missing. For
    // example, if tv_select_pic is absent, id still holds that value when the block is left.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_pic;
      TextView tvSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPic == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_video;
      TextView tvTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeVideo == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout, and any other root type makes it
      // fail with ClassCastException.
      return new DialogBinding((LinearLayout) rootView, tvCancel, tvSelectPic, tvTakePhoto,
          tvTakeVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
