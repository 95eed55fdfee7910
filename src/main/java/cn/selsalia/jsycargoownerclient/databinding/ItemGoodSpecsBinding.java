/*
 * Binds the item_good_specs layout to six required views: four EditText inputs, a delete ImageView
 * and a name TextView, under a LinearLayout root. The inflate overloads produce a view tree and
 * hand its root to bind. bind resolves each id in sequence, stops at the first absent one and
 * reports it, and otherwise passes all six to the private constructor.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.item_good_specs.
 */
public final class ItemGoodSpecsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type; another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvGoodName;

  /**
   * Private, so bind is the only path to an instance and every field is non-null once it exists.
   */
  private ItemGoodSpecsBinding(@NonNull LinearLayout rootView, @NonNull EditText etHeight,
      @NonNull EditText etLength, @NonNull EditText etNum, @NonNull EditText etWidth,
      @NonNull ImageView ivDelete, @NonNull TextView tvGoodName) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etLength = etLength;
    this.etNum = etNum;
    this.etWidth = etWidth;
    this.ivDelete = ivDelete;
    this.tvGoodName = tvGoodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; whether the root is added is decided solely by
    // attachToParent just below.
    View root = inflater.inflate(R.layout.item_good_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodSpecsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.et_height;
      // Ids are resolved in alphabetical field order: et_height, et_length, et_num, et_width,
      // iv_delete, tv_good_name. If et_num and iv_delete are both absent, the exception names
      // et_num.
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_length;
      EditText etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view.
      return new ItemGoodSpecsBinding((LinearLayout) rootView, etHeight, etLength, etNum, etWidth,
          ivDelete, tvGoodName);
    }
    // Only the first missing id is reported; views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
