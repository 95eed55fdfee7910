/*
 * Binds the views of the activity_cargo_source_list layout to typed fields. Both inflate overloads
 * build the view tree from that layout and hand its root to bind. bind looks up six child views by
 * id in a fixed order and passes them, with the root, to the private constructor. Because bind
 * either returns a fully filled binding or throws, no field of an instance is ever null.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCargoSourceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnPublish;

  @NonNull
  public final FrameLayout llBottom;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View view14;

  /**
   * Private, so instances come only from bind, either directly or through inflate.
   */
  private ActivityCargoSourceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnPublish, @NonNull FrameLayout llBottom,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleView titleView, @NonNull View view14) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCargoSourceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from any parent and
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCargoSourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies matching layout
    // parameters. Attaching happens separately below so that bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_cargo_source_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCargoSourceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the throw, with id still set to the lookup
    // that failed. For example, if btn_publish and ll_bottom are found but rv_list is not, id is
    // R.id.rv_list and the later ids are never tried.
    missingId: {
      id = R.id.btn_publish;
      JsCommonButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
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

      // Reached only when all six lookups succeed. The cast needs the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityCargoSourceListBinding((ConstraintLayout) rootView, btnPublish, llBottom,
          rvList, srlRefresh, titleView, view14);
    }
    // getResourceName returns the package:id/name form, so the message ends with something like
    // id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
