/*
 * Wraps the popwindow_sort_mode_list layout, a LinearLayout holding one RecyclerView. inflate
 * creates the tree and hands it to bind, which requires that single child and returns the binding.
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

public final class PopwindowSortModeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSortModeList;

  private PopwindowSortModeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSortModeList) {
    this.rootView = rootView;
    this.rvSortModeList = rvSortModeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowSortModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowSortModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. When attachToParent is true it is
    // added to parent afterwards, which must not be null.
    View root = inflater.inflate(R.layout.popwindow_sort_mode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowSortModeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_sort_mode_list is the only child checked, so any break reports this ID.
      id = R.id.rv_sort_mode_list;
      RecyclerView rvSortModeList = ViewBindings.findChildViewById(rootView, id);
      if (rvSortModeList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new PopwindowSortModeListBinding((LinearLayout) rootView, rvSortModeList);
    }
    // The name has the package:type/name form, so the message ends
    // "<package>:id/rv_sort_mode_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
