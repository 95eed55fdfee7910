/*
 * Binds the item_sort_mode layout, a LinearLayout root holding a TextView, to typed fields. The
 * root is exposed twice, through getRoot and as llSortMode, and both are the same object. bind
 * needs a single child lookup, for tv_sort_name, and throws a NullPointerException naming that id
 * when it is missing.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class ItemSortModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSortMode;

  @NonNull
  public final TextView tvSortName;

  private ItemSortModeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSortMode,
      @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.llSortMode = llSortMode;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout llSortMode = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      return new ItemSortModeBinding((LinearLayout) rootView, llSortMode, tvSortName);
    }
    // Reached only when tv_sort_name is absent, since it is the sole lookup, so the message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
