/*
 * Gives typed access to the five TextViews of the item_goods_spec layout under a LinearLayout
 * root. Each inflate overload builds the tree and passes the root to bind. bind fetches every
 * required id in a fixed order and constructs the binding only if none is missing. Otherwise it
 * throws with the first missing view's resource name.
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

/**
 * Holds the views of R.layout.item_goods_spec.
 */
public final class ItemGoodsSpecBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts its argument to that type, which throws
   * ClassCastException for any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvWidth;

  /**
   * Only bind calls this, with every view already checked for null.
   */
  private ItemGoodsSpecBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoodsName,
      @NonNull TextView tvHeight, @NonNull TextView tvLength, @NonNull TextView tvNum,
      @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.tvGoodsName = tvGoodsName;
    this.tvHeight = tvHeight;
    this.tvLength = tvLength;
    this.tvNum = tvNum;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attaching nothing; the root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, and only when attachToParent
    // is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_goods_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSpecBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_goods_name;
      // Order is tv_goods_name, tv_height, tv_length, tv_num, tv_width; a layout missing tv_length
      // and tv_width reports tv_length.
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_width;
      TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      return new ItemGoodsSpecBinding((LinearLayout) rootView, tvGoodsName, tvHeight, tvLength,
          tvNum, tvWidth);
    }
    // Runs only after a break; converts the numeric id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
