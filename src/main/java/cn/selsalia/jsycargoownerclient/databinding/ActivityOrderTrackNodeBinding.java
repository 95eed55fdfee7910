package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.amap.api.maps.MapView;

/**
 * Holds the views of R.layout.activity_order_track_node. Each field is set once, in bind, and is
 * never null once an instance exists.
 */
public final class ActivityOrderTrackNodeBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView ivTop;

  /**
   * The MapView is only held here. Nothing in this class forwards lifecycle calls to it.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAddNode;

  private ActivityOrderTrackNodeBinding(@NonNull MotionLayout rootView, @NonNull ImageView ivTop,
      @NonNull MapView mapview, @NonNull RecyclerView rvList, @NonNull TitleView titleView,
      @NonNull TextView tvAddNode) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.mapview = mapview;
    this.rvList = rvList;
    this.titleView = titleView;
    this.tvAddNode = tvAddNode;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderTrackNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderTrackNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching. Attaching, if
    // asked for, happens just below.
    View root = inflater.inflate(R.layout.activity_order_track_node, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderTrackNodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_add_node;
      TextView tvAddNode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNode == null) {
        break missingId;
      }

      // The root must itself be a MotionLayout, or this cast throws ClassCastException.
      return new ActivityOrderTrackNodeBinding((MotionLayout) rootView, ivTop, mapview, rvList,
          titleView, tvAddNode);
    }
    // The id reported is the first missing one, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
