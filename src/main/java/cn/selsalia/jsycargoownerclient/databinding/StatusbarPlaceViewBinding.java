/*
 * Wraps the statusbar_place_view layout, which has no child views looked up by ID, so the binding
 * holds only its root.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.jsycargoownerclient.R;

public final class StatusbarPlaceViewBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts a root of any view class without a cast.
   */
  @NonNull
  private final View rootView;

  private StatusbarPlaceViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusbarPlaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusbarPlaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated view itself. Attaching goes through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.statusbar_place_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusbarPlaceViewBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the only check is for a null root. It fails with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StatusbarPlaceViewBinding(rootView);
  }
}
