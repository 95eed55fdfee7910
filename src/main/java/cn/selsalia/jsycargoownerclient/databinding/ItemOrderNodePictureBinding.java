/*
 * Wraps an inflated item_order_node_picture layout: a FrameLayout root holding one
 * ShapeableImageView, exposed as a final field. Each inflate overload ends in bind, which finds
 * the image by id below the root and builds the holder, or throws a NullPointerException naming
 * the missing id.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of R.layout.item_order_node_picture.
 */
public final class ItemOrderNodePictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView sivWaybillPicture;

  private ItemOrderNodePictureBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView sivWaybillPicture) {
    this.rootView = rootView;
    this.sivWaybillPicture = sivWaybillPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNodePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNodePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done below, and only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_node_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNodePictureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.siv_waybill_picture;
      ShapeableImageView sivWaybillPicture = ViewBindings.findChildViewById(rootView, id);
      if (sivWaybillPicture == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ItemOrderNodePictureBinding((FrameLayout) rootView, sivWaybillPicture);
    }
    // Reached only after a lookup failed; the resource name makes the message readable instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
