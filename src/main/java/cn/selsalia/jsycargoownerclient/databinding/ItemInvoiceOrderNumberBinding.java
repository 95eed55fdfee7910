/*
 * Wraps the item_invoice_order_number layout: a FrameLayout root containing one required TextView.
 * The inflate overloads build the tree and call bind. bind returns the binding if tv_order_number
 * is present, or throws with its resource name.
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
 * Holds the views of R.layout.item_invoice_order_number.
 */
public final class ItemInvoiceOrderNumberBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * Only bind calls this, after confirming tvOrderNumber is non-null.
   */
  private ItemInvoiceOrderNumberBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceOrderNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceOrderNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which runs only when attachToParent is true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_order_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceOrderNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_order_number;
      // The only required view; when it is absent, id already holds tv_order_number as the break
      // is taken.
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      return new ItemInvoiceOrderNumberBinding((FrameLayout) rootView, tvOrderNumber);
    }
    // Converts the numeric id to its full resource name so the exception reads as a layout name,
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
