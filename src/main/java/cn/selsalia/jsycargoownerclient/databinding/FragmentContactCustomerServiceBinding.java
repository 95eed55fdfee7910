/*
 * Binds the contact-customer-service layout, a LinearLayout root with a JsCommonButton and a
 * TitleView. inflate builds the tree and bind checks that both ids are present before constructing
 * the holder. A missing view makes bind throw, naming that view's id.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.fragment_contact_customer_service.
 */
public final class FragmentContactCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is looked up first, so when both views are absent the error names btn_service.
   */
  @NonNull
  public final JsCommonButton btnService;

  @NonNull
  public final TitleView titleViewContact;

  private FragmentContactCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnService, @NonNull TitleView titleViewContact) {
    this.rootView = rootView;
    this.btnService = btnService;
    this.titleViewContact = titleViewContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root keeps only the layout parameters declared
    // in its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the addView call below runs on
    // it.
    View root = inflater.inflate(R.layout.fragment_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactCustomerServiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_service;
      // A view under btn_service that is not a JsCommonButton fails the cast on this assignment.
      JsCommonButton btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.titleView_contact;
      TitleView titleViewContact = ViewBindings.findChildViewById(rootView, id);
      if (titleViewContact == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root class throws here.
      return new FragmentContactCustomerServiceBinding((LinearLayout) rootView, btnService,
          titleViewContact);
    }
    // This line runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
