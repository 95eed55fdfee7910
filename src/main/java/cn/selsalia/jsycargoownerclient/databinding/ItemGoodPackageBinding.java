/*
 * Wraps the item_good_package layout, whose single required child is a CheckBox inside a
 * FrameLayout root. inflate builds the tree, and bind looks up the CheckBox and builds the
 * binding, or throws with that view's resource name if it is absent.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.item_good_package.
 */
public final class ItemGoodPackageBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbPackageName;

  private ItemGoodPackageBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbPackageName) {
    this.rootView = rootView;
    this.cbPackageName = cbPackageName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the explicit addView below, which runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_good_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodPackageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.cb_package_name;
      // With one required view there is only one way to fail; id is already cb_package_name when
      // the break is taken.
      CheckBox cbPackageName = ViewBindings.findChildViewById(rootView, id);
      if (cbPackageName == null) {
        break missingId;
      }

      return new ItemGoodPackageBinding((FrameLayout) rootView, cbPackageName);
    }
    // Reached only after the break; getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
