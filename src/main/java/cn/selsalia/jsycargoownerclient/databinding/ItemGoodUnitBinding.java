/*
 * Wraps the item_good_unit layout: a FrameLayout root holding one required CheckedTextView. The
 * inflate overloads create the tree and call bind. bind either finds tv_unit_name and builds the
 * binding, or throws with that id's resource name.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.item_good_unit.
 */
public final class ItemGoodUnitBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A CheckedTextView, so besides its text it carries a checked state that callers can toggle.
   */
  @NonNull
  public final CheckedTextView tvUnitName;

  private ItemGoodUnitBinding(@NonNull FrameLayout rootView, @NonNull CheckedTextView tvUnitName) {
    this.rootView = rootView;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, the addView below attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_good_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodUnitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_unit_name;
      CheckedTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // Reached only when tv_unit_name was found under the root.
      return new ItemGoodUnitBinding((FrameLayout) rootView, tvUnitName);
    }
    // Reached only by the break; id still holds tv_unit_name, the single view this binding
    // requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
