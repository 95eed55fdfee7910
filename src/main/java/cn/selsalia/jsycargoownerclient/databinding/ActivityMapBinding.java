/*
 * Builds typed references to the views of the activity_map layout, so callers avoid repeated
 * findViewById lookups. Both inflate overloads inflate the layout and pass the result to bind.
 * bind looks up each required child by id, wraps the included map_search view in its own
 * MapSearchViewBinding, and hands everything to the private constructor. Instances hold only these
 * final references. The layout root must be a ConstraintLayout, or the cast in bind fails.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.amap.api.maps.MapView;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the whole hierarchy through
   * the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMapOk;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * This is a nested binding for the included search layout rather than a raw view, and its fields
   * reach the views inside that include.
   */
  @NonNull
  public final MapSearchViewBinding mapSearch;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView rvMapSearch;

  @NonNull
  public final TitleView titleViewMap;

  @NonNull
  public final TextView tvAddressName;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMapOk,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llAddress,
      @NonNull MapSearchViewBinding mapSearch, @NonNull MapView mapview,
      @NonNull RecyclerView rvMapSearch, @NonNull TitleView titleViewMap,
      @NonNull TextView tvAddressName) {
    this.rootView = rootView;
    this.btnMapOk = btnMapOk;
    this.ivLocation = ivLocation;
    this.llAddress = llAddress;
    this.mapSearch = mapSearch;
    this.mapview = mapview;
    this.rvMapSearch = rvMapSearch;
    this.titleViewMap = titleViewMap;
    this.tvAddressName = tvAddressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller places getRoot itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only to build layout params, and
    // attaching is done by the explicit addView below. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_map_ok;
      Button btnMapOk = ViewBindings.findChildViewById(rootView, id);
      if (btnMapOk == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.map_search;
      // Looked up as a plain View because it is the root of an included layout. The next line
      // turns it into a nested binding, and that call runs before mapview is looked up.
      View mapSearch = ViewBindings.findChildViewById(rootView, id);
      if (mapSearch == null) {
        break missingId;
      }
      MapSearchViewBinding binding_mapSearch = MapSearchViewBinding.bind(mapSearch);

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.rv_map_search;
      RecyclerView rvMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvMapSearch == null) {
        break missingId;
      }

      id = R.id.titleView_map;
      TitleView titleViewMap = ViewBindings.findChildViewById(rootView, id);
      if (titleViewMap == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      return new ActivityMapBinding((ConstraintLayout) rootView, btnMapOk, ivLocation, llAddress,
          binding_mapSearch, mapview, rvMapSearch, titleViewMap, tvAddressName);
    }
    // Reached only through a break, so id names the first missing view. With btn_map_ok present
    // but iv_location absent, the message ends with the full resource name of iv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
