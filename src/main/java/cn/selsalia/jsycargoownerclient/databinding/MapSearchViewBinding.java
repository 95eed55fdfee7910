/*
 * Wraps the map_search_view layout: an EditText and an ImageView inside a ConstraintLayout root.
 * Both inflate methods end in bind, which requires both children by ID. Callers reach the root
 * through getRoot and the two children through the public fields.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class MapSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchClose;

  private MapSearchViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearchClose) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchClose = ivSearchClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back. Attaching is done afterwards
    // with addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.map_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it pointing at the absent view.
    // et_search is checked first, so it is the one named if both are missing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_close;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      // Both children are non-null at this point. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new MapSearchViewBinding((ConstraintLayout) rootView, etSearch, ivSearchClose);
    }
    // For example, without iv_search_close the message reads "Missing required view with ID:
    // <package>:id/iv_search_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
