/*
 * Wraps the layout_common_list layout, whose root is a SmartRefreshLayout holding a RecyclerView.
 * inflate builds the view tree and forwards it to bind, which checks for the one required child
 * and returns the binding. bind can also be called on a view inflated elsewhere.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutCommonListBinding implements ViewBinding {
  /**
   * Refers to the same object as srlRefresh, because bind sets both fields from the one root view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvWaybillList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private LayoutCommonListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvWaybillList, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvWaybillList = rvWaybillList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned. If attaching is asked for, it happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_waybill_list;
      RecyclerView rvWaybillList = ViewBindings.findChildViewById(rootView, id);
      if (rvWaybillList == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView;

      // rootView is passed twice, so getRoot() and srlRefresh return the same SmartRefreshLayout.
      // A root of any other type fails with ClassCastException rather than the missing-ID error.
      return new LayoutCommonListBinding((SmartRefreshLayout) rootView, rvWaybillList, srlRefresh);
    }
    // Reached only when rv_waybill_list is absent, since that is the only child looked up by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
