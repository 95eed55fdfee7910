/*
 * Wraps the fragment_radiation_item layout, whose only required child is a RecyclerView, in a
 * holder with final fields. inflate creates the views and defers to bind. bind checks that one
 * child and either builds the object or throws.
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

/**
 * Holds the views of R.layout.fragment_radiation_item.
 */
public final class FragmentRadiationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.rv_radiation_city; non-null once the object exists.
   */
  @NonNull
  public final RecyclerView rvRadiationCity;

  private FragmentRadiationItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRadiationCity) {
    this.rootView = rootView;
    this.rvRadiationCity = rvRadiationCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadiationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadiationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false, so the inflater returns the layout root that bind searches.
    View root = inflater.inflate(R.layout.fragment_radiation_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadiationItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.rv_radiation_city;
      RecyclerView rvRadiationCity = ViewBindings.findChildViewById(rootView, id);
      if (rvRadiationCity == null) {
        break missingId;
      }

      // There is only one lookup, so any failure leaves id as R.id.rv_radiation_city, and the
      // exception below always names that view.
      return new FragmentRadiationItemBinding((LinearLayout) rootView, rvRadiationCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
