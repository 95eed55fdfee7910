/*
 * Binds the loading image and the time-count text of the dialog_refresh_state layout to fields.
 * inflate creates the layout and passes its root to bind, which requires both views and a
 * FrameLayout root before it builds an instance.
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

public final class DialogRefreshStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvTimeCount;

  private DialogRefreshStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLoading,
      @NonNull TextView tvTimeCount) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvTimeCount = tvTimeCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefreshStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefreshStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. Attaching, when it is
    // requested, happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_refresh_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefreshStateBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Only two lookups run, iv_loading and then tv_time_count, so when both views are absent the
    // error names iv_loading.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of any other class throws a
      // ClassCastException here.
      return new DialogRefreshStateBinding((FrameLayout) rootView, ivLoading, tvTimeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
