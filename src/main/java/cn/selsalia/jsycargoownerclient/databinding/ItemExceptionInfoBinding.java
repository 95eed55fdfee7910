/*
 * Wraps the item_exception_info layout: a RecyclerView and four text views, kept in final fields
 * set once. Instances come from inflate, which calls bind, or from bind directly on an existing
 * view. bind looks up the five children in order and throws at the first absent id.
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
 * Holds the views of R.layout.item_exception_info.
 */
public final class ItemExceptionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.rv_picture under the root; non-null once constructed.
   */
  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private ItemExceptionInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPicture,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvPicture = rvPicture;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExceptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExceptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root here, because attachment is handled separately below.
    View root = inflater.inflate(R.layout.item_exception_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExceptionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      // The order of these lookups decides which id the exception reports when several views are
      // missing.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All five views were found; the cast still requires a LinearLayout root.
      return new ItemExceptionInfoBinding((LinearLayout) rootView, rvPicture, tvContent, tvName,
          tvState, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the missing view's entry name. For example, it ends in id/tv_state when
    // rv_picture, tv_content and tv_name exist but tv_state does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
