/*
 * Binds the item_tab layout, whose root is itself a single TextView. tvTabItem and getRoot
 * therefore return the same object, and bind performs no child lookups.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.jsycargoownerclient.R;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTabItem;

  private ItemTabBinding(@NonNull TextView rootView, @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so bind receives the TextView itself rather than parent.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and yield a binding holding nulls, so it is
    // rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is some other view type.
    TextView tvTabItem = (TextView) rootView;

    return new ItemTabBinding((TextView) rootView, tvTabItem);
  }
}
