/*
 * Binds the activity_exception_info_list layout under a ConstraintLayout root: a JsCommonButton, a
 * FrameLayout, a RecyclerView, a SmartRefreshLayout, a TitleView and a plain View. Inflation
 * passes the root to bind, which checks the six ids in that order. bind builds the binding only if
 * all six resolve, and otherwise throws naming the first missing one.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityExceptionInfoListBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final JsCommonButton btnException;

  public final FrameLayout llBottom;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlRefresh;

  public final TitleView titleView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  public final View view14;

  private ActivityExceptionInfoListBinding(ConstraintLayout rootView,
      JsCommonButton btnException, FrameLayout llBottom, RecyclerView rvList,
      SmartRefreshLayout srlRefresh, TitleView titleView, View view14) {
    this.rootView = rootView;
    this.btnException = btnException;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
    this.view14 = view14;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityExceptionInfoListBinding inflate(LayoutInflater inflater) {
    // Short form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static ActivityExceptionInfoListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens separately, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_exception_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityExceptionInfoListBinding bind(View rootView) {
    // Kept as the current id so that the failure path can look up its resource name.
    int id;
    missingId: {
      id = R.id.btn_exception;
      JsCommonButton btnException = ViewBindings.findChildViewById(rootView, id);
      if (btnException == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      FrameLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // srl_refresh is searched for from rootView like every other id, not from inside a view
      // found earlier.
      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes a ConstraintLayout root.
      return new ActivityExceptionInfoListBinding((ConstraintLayout) rootView, btnException,
          llBottom, rvList, srlRefresh, titleView, view14);
    }
    // For example, with every view present except view14, the first five lookups succeed and the
    // message names view14.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
