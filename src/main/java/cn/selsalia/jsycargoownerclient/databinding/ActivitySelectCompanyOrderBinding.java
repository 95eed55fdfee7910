/*
 * Binds the activity_select_company_order layout, whose root is a LinearLayout, to six typed
 * children: a RecyclerView, a SmartRefreshLayout, a title bar and three TextViews. inflate builds
 * the tree and bind resolves each child by id, returning a binding with every field set or
 * throwing for the first id that is absent.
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

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySelectCompanyOrderBinding implements ViewBinding {
  /**
   * Exposed by getRoot; bind casts the root to LinearLayout, so any other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLines;

  @NonNull
  public final SmartRefreshLayout sivLines;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDeliveryMethod;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvPickMethod;

  /**
   * Reached only from bind, once all six children have been found; the four TextView-typed slots
   * depend on argument position, not type, to land in the right fields.
   */
  private ActivitySelectCompanyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLines, @NonNull SmartRefreshLayout sivLines,
      @NonNull TitleView titleView, @NonNull TextView tvDeliveryMethod,
      @NonNull TextView tvLoadMore, @NonNull TextView tvPickMethod) {
    this.rootView = rootView;
    this.rvLines = rvLines;
    this.sivLines = sivLines;
    this.titleView = titleView;
    this.tvDeliveryMethod = tvDeliveryMethod;
    this.tvLoadMore = tvLoadMore;
    this.tvPickMethod = tvPickMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the null parent is never touched by
   * addView.
   */
  @NonNull
  public static ActivitySelectCompanyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the caller must add getRoot to a container itself; with true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivitySelectCompanyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_company_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup jumps to the error path; later ids are not searched in that case.
   */
  @NonNull
  public static ActivitySelectCompanyOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.rv_lines;
      RecyclerView rvLines = ViewBindings.findChildViewById(rootView, id);
      if (rvLines == null) {
        break missingId;
      }

      id = R.id.siv_lines;
      // SmartRefreshLayout comes from a third-party library, but the lookup and null check work
      // the same as for the platform views.
      SmartRefreshLayout sivLines = ViewBindings.findChildViewById(rootView, id);
      if (sivLines == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_delivery_method;
      TextView tvDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_pick_method;
      TextView tvPickMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPickMethod == null) {
        break missingId;
      }

      return new ActivitySelectCompanyOrderBinding((LinearLayout) rootView, rvLines, sivLines,
          titleView, tvDeliveryMethod, tvLoadMore, tvPickMethod);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
