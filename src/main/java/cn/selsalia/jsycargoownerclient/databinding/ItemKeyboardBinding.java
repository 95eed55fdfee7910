/*
 * Wraps an inflated item_keyboard layout, a FrameLayout root with one TextView, so callers reach
 * the text view through a field instead of a lookup. Both inflate overloads end in bind, which
 * finds the child by id once and builds the holder. A view inflated elsewhere can be passed to
 * bind directly.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.item_keyboard.
 */
public final class ItemKeyboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvKeyboard;

  private ItemKeyboardBinding(@NonNull FrameLayout rootView, @NonNull TextView tvKeyboard) {
    this.rootView = rootView;
    this.tvKeyboard = tvKeyboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view itself when asked; in that case parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_keyboard;
      TextView tvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemKeyboardBinding((FrameLayout) rootView, tvKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
