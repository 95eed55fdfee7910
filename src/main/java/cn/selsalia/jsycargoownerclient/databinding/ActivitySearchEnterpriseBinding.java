/*
 * Inflates or wraps the activity_search_enterprise layout and keeps typed references to its
 * ConstraintLayout root and nine descendant views. Both inflate overloads end in bind, which looks
 * each view up by id in a fixed order. bind then either builds the immutable binding or throws,
 * naming the first id it could not find. Callers therefore get a fully populated object or an
 * exception, never one with null fields, and getRoot hands back the view to install.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.ItemInformationView;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivitySearchEnterpriseBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; its type matches the cast in bind, so the layout's root
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEnterprise;

  @NonNull
  public final ItemInformationView itemResult;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvApplyRecord;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvApplyLog;

  @NonNull
  public final ImageView view8;

  /**
   * Private so that instances come only from bind, after all nine lookups have succeeded; it
   * stores the references exactly as passed.
   */
  private ActivitySearchEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etEnterprise, @NonNull ItemInformationView itemResult,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rvApplyRecord, @NonNull TitleView titleView, @NonNull TextView tvApplyLog,
      @NonNull ImageView view8) {
    this.rootView = rootView;
    this.etEnterprise = etEnterprise;
    this.itemResult = itemResult;
    this.ivSearch = ivSearch;
    this.rlEmpty = rlEmpty;
    this.rlSearch = rlSearch;
    this.rvApplyRecord = rvApplyRecord;
    this.titleView = titleView;
    this.tvApplyLog = tvApplyLog;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container;
   * the caller installs getRoot itself.
   */
  @NonNull
  public static ActivitySearchEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, and the root is added by hand afterwards, so a
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivitySearchEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_enterprise, parent, false);
    if (attachToParent) {
      // addView with no index appends root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; a view of another type makes the cast at
   * the end throw ClassCastException.
   */
  @NonNull
  public static ActivitySearchEnterpriseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below, and id
    // still holds the id that failed.
    missingId: {
      id = R.id.et_enterprise;
      // The typed result is an unchecked cast, so a view with this id but a different class throws
      // ClassCastException here instead of reaching the break.
      EditText etEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (etEnterprise == null) {
        break missingId;
      }

      id = R.id.item_result;
      ItemInformationView itemResult = ViewBindings.findChildViewById(rootView, id);
      if (itemResult == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_apply_record;
      RecyclerView rvApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyRecord == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_apply_log;
      TextView tvApplyLog = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLog == null) {
        break missingId;
      }

      id = R.id.view8;
      ImageView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      return new ActivitySearchEnterpriseBinding((ConstraintLayout) rootView, etEnterprise,
          itemResult, ivSearch, rlEmpty, rlSearch, rvApplyRecord, titleView, tvApplyLog, view8);
    }
    // Example: if et_enterprise is found but item_result is not, the break leaves id equal to
    // R.id.item_result, and the message ends with that entry's full name in package:id/item_result
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
