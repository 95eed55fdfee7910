/*
 * Wraps the address-book screen's layout, giving access to its add button, the address
 * RecyclerView, a SmartRefreshLayout and the title bar. The inflate overloads delegate to bind.
 * bind looks up each of the four ids under the supplied root and either constructs the binding or
 * throws a NullPointerException naming the first id not found.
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

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_address_book.
 */
public final class ActivityAddressBookBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout there, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnAdd;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  /**
   * Reachable only from bind, so every argument has already been checked against null.
   */
  private ActivityAddressBookBinding(@NonNull LinearLayout rootView, @NonNull JsCommonButton btnAdd,
      @NonNull RecyclerView rvAddress, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.rvAddress = rvAddress;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout params and no attachment; adding the root to a
    // view tree is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root, while
    // its layout params still suit parent.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checked in field-name order; if btn_add and srl_refresh are both absent, the exception
      // names btn_add.
      id = R.id.btn_add;
      JsCommonButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Fails with ClassCastException here if rootView was not a LinearLayout, even when all four
      // children were found.
      return new ActivityAddressBookBinding((LinearLayout) rootView, btnAdd, rvAddress, srlRefresh,
          titleView);
    }
    // Resolves the id to its resource name for the message, for example one ending in
    // id/rv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
