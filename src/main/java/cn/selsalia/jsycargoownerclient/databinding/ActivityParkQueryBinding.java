package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.EditTextWithDel;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_park_query, with a LinearLayout root. Every field is
 * non-null once bind returns.
 */
public final class ActivityParkQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithDel editSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvCompany;

  /**
   * Only the SmartRefreshLayout itself is bound here. rvCompany is found separately by its own id.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCity;

  private ActivityParkQueryBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithDel editSearch, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvCompany, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleView titleView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivSearch = ivSearch;
    this.rvCompany = rvCompany;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching
    // it. Only the addView below attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_park_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkQueryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order of these checks decides which id is reported when several views are missing.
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

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityParkQueryBinding((LinearLayout) rootView, editSearch, ivSearch, rvCompany,
          srlRefresh, titleView, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
