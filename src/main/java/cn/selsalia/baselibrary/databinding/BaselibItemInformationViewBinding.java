/*
 * Binds one row layout: a LinearLayout root holding an EditText, an ImageView, three TextViews and
 * a plain View. The six children are found by id in bind and kept as public final fields, while
 * the root stays private and is returned by getRoot. Instances come only from the static inflate
 * and bind methods.
 */
package cn.selsalia.baselibrary.databinding;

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

import cn.selsalia.baselibrary.R;

public final class BaselibItemInformationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editItemInfo;

  @NonNull
  public final ImageView ivItemArrow;

  @NonNull
  public final TextView tvItemMust;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemUnit;

  @NonNull
  public final View vItemLine;

  /**
   * Private, so every instance is built by bind, which fills all six fields together.
   */
  private BaselibItemInformationViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editItemInfo, @NonNull ImageView ivItemArrow, @NonNull TextView tvItemMust,
      @NonNull TextView tvItemName, @NonNull TextView tvItemUnit, @NonNull View vItemLine) {
    this.rootView = rootView;
    this.editItemInfo = editItemInfo;
    this.ivItemArrow = ivItemArrow;
    this.tvItemMust = tvItemMust;
    this.tvItemName = tvItemName;
    this.tvItemUnit = tvItemUnit;
    this.vItemLine = vItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibItemInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the row gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibItemInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call so the row's own root is returned for bind; a
    // RecyclerView parent supplies layout params, and addView runs only when attaching is asked
    // for.
    View root = inflater.inflate(R.layout.baselib_item_information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibItemInformationViewBinding bind(@NonNull View rootView) {
    // JsBaseQuickAdapter looks up a static bind(View) reflectively for item bindings, so this name
    // and its single View parameter must stay as they are.
    return new BaselibItemInformationViewBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.edit_item_info), rootView.findViewById(R.id.iv_item_arrow),
        rootView.findViewById(R.id.tv_item_must), rootView.findViewById(R.id.tv_item_name),
        rootView.findViewById(R.id.tv_item_unit), rootView.findViewById(R.id.v_item_line));
  }
}
