/*
 * Binds the fragment_route layout to a holder with a RecyclerView and a SmartRefreshLayout in
 * final fields. inflate turns the layout into views and passes the root to bind. bind finds both
 * children in order, casts the root to LinearLayout, and throws if either child is missing.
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

import cn.selsalia.jsycargoownerclient.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.fragment_route.
 */
public final class FragmentRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoute;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentRouteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRoute,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvRoute = rvRoute;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.rv_route;
      RecyclerView rvRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvRoute == null) {
        break missingId;
      }

      // Checked after rv_route. If both views are missing, the exception names rv_route, because
      // the first failure ends the search.
      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // A layout whose top element is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentRouteBinding((LinearLayout) rootView, rvRoute, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
