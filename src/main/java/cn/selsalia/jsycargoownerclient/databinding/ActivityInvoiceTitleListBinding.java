/*
 * Binds the invoice title list layout, which has a JsCommonButton, a FrameLayout, a RecyclerView
 * and a TitleView under a ConstraintLayout root. The inflate overloads inflate
 * R.layout.activity_invoice_title_list and route the result through bind. bind checks the four ids
 * in order and either builds the binding with every reference set or throws a NullPointerException
 * naming the first id it could not find.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityInvoiceTitleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's JsCommonButton; bind reads the btn_add_title view with that class, so
   * the layout element must be of it.
   */
  @NonNull
  public final JsCommonButton btnAddTitle;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView rvInvoice;

  @NonNull
  public final TitleView titleView;

  private ActivityInvoiceTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnAddTitle, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView rvInvoice, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnAddTitle = btnAddTitle;
    this.frameLayout = frameLayout;
    this.rvInvoice = rvInvoice;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; addView does the attaching so that
    // bind gets the layout's own top view, not the parent.
    View root = inflater.inflate(R.layout.activity_invoice_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceTitleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is btn_add_title, frameLayout, rv_invoice, titleView; each step writes id before
    // searching, so a break leaves the missing id in place for the message.
    missingId: {
      id = R.id.btn_add_title;
      JsCommonButton btnAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rv_invoice;
      RecyclerView rvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoice == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only after all four views were found, and requires the root itself to be a
      // ConstraintLayout, or the cast throws.
      return new ActivityInvoiceTitleListBinding((ConstraintLayout) rootView, btnAddTitle,
          frameLayout, rvInvoice, titleView);
    }
    // Example: with rv_invoice absent, id equals R.id.rv_invoice and the message ends with its
    // package:type/entry name ending in id/rv_invoice; titleView is then not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
