/*
 * Binds the fragment_balance_change_flow layout's RecyclerView and SmartRefreshLayout under a
 * ConstraintLayout root. inflate turns the layout into views and passes the root to bind. bind
 * looks for rv_flow and then srl_refresh, and throws with the first missing name.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBalanceChangeFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFlow;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Private, so instances only come from bind after both children were found.
   */
  private FragmentBalanceChangeFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFlow, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.rvFlow = rvFlow;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceChangeFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceChangeFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here ensures the returned view is the layout's root, which bind searches.
    View root = inflater.inflate(R.layout.fragment_balance_change_flow, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceChangeFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_flow;
      RecyclerView rvFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvFlow == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the inflated root is a ConstraintLayout.
      return new FragmentBalanceChangeFlowBinding((ConstraintLayout) rootView, rvFlow, srlRefresh);
    }
    // If rv_flow is absent, the message names rv_flow and srl_refresh is never looked up. If only
    // srl_refresh is absent, the message names srl_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
