/*
 * Binds the enterprise-apply screen layout to its two required children, a RecyclerView and the
 * title bar. Both inflate overloads hand the inflated root to bind. bind returns a populated
 * binding or throws a NullPointerException naming the first missing id.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.activity_enterprise_apply.
 */
public final class ActivityEnterpriseApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held; no adapter or layout manager is set here, so the user of the
   * binding supplies them.
   */
  @NonNull
  public final RecyclerView rvApply;

  @NonNull
  public final TitleView titleView;

  private ActivityEnterpriseApplyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvApply, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.rvApply = rvApply;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root has no container layout params until added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment false keeps the returned view the layout root while
    // fitting its layout params to parent.
    View root = inflater.inflate(R.layout.activity_enterprise_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseApplyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // rv_apply is checked before titleView, so if both are absent the message names rv_apply.
      id = R.id.rv_apply;
      RecyclerView rvApply = ViewBindings.findChildViewById(rootView, id);
      if (rvApply == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if rootView is not a LinearLayout.
      return new ActivityEnterpriseApplyBinding((LinearLayout) rootView, rvApply, titleView);
    }
    // Resource name of the missing id, for example one ending in id/titleView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
