/*
 * Wraps an inflated item_order_node layout, a LinearLayout root with a RecyclerView, five TextView
 * and three plain View children, so callers use typed fields rather than repeated lookups. Both
 * inflate overloads end in bind, which finds all nine children by id and returns one holder, or
 * throws naming the first id not found. Only the RecyclerView itself is bound here; its adapter
 * and layout manager are left for the caller to set.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.item_order_node.
 */
public final class ItemOrderNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested list inside one row; it comes from the same inflation as the row, so each inflated
   * row carries its own list view.
   */
  @NonNull
  public final RecyclerView rvReceipt;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvReceipt;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewTopLine;

  private ItemOrderNodeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvReceipt,
      @NonNull TextView tvDetailInfo, @NonNull TextView tvExpand, @NonNull TextView tvReceipt,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull View viewBottomLine,
      @NonNull View viewDot, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.rvReceipt = rvReceipt;
    this.tvDetailInfo = tvDetailInfo;
    this.tvExpand = tvExpand;
    this.tvReceipt = tvReceipt;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewBottomLine = viewBottomLine;
    this.viewDot = viewDot;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only lends layout params; the optional
    // addView below attaches it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The nine lookups go in field order; a layout missing both tv_status and tv_time fails on
    // tv_status, since it comes first.
    missingId: {
      id = R.id.rv_receipt;
      // findChildViewById searches below the root, so a root that itself carries this id does not
      // count as found.
      RecyclerView rvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_detail_info;
      TextView tvDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemOrderNodeBinding((LinearLayout) rootView, rvReceipt, tvDetailInfo, tvExpand,
          tvReceipt, tvStatus, tvTime, viewBottomLine, viewDot, viewTopLine);
    }
    // getResourceName turns the saved int id back into its resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
