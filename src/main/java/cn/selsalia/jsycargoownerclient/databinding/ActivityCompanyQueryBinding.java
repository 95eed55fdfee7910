/*
 * Wraps the company query screen's layout in typed references to its root and five child views.
 * Both inflate overloads inflate the layout unattached, optionally add it to a parent, and then
 * hand the root to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first view it could not find.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.EditTextWithDel;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCompanyQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithDel editSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvCompany;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field holds a found
   * view.
   */
  private ActivityCompanyQueryBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithDel editSearch, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvCompany, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivSearch = ivSearch;
    this.rvCompany = rvCompany;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent until the caller places
    // it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachment off, and the root is then added by hand. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_company_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyQueryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's id,
    // which skips the return and reaches the exception below.
    missingId: {
      id = R.id.edit_search;
      EditTextWithDel editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_company;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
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

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws a ClassCastException here.
      return new ActivityCompanyQueryBinding((LinearLayout) rootView, editSearch, ivSearch,
          rvCompany, srlRefresh, titleView);
    }
    // The numeric id is turned into its full resource name, so the message names the missing view
    // rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
