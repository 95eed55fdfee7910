/*
 * Binds the index layout, a LinearLayout root holding eleven views: a Banner, a ConstraintLayout,
 * a ComposeView, a plain View, an AutoPollRecyclerView, a RecyclerView, a SmartRefreshLayout, a
 * TabLayout, two TextViews and a ViewPager2. inflate builds the tree and bind resolves every id
 * before constructing the holder, throwing on the first id not found. The holder sets no adapter,
 * listener or content on any view. The caller must wire up the banner, the lists, the tabs, the
 * pager and the refresh behaviour.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selsalia.baselibrary.view.AutoPollRecyclerView;
import cn.selsalia.jsycargoownerclient.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the views of R.layout.fragment_index.
 */
public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is looked up first in bind, so a layout missing the banner fails before any other view is
   * checked.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clRecommendLine;

  /**
   * This is found and cast like any other view; its composed content is not set by this class.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * This field is typed as plain View, so any view class under placeholder_view passes the cast in
   * bind; only its absence fails.
   */
  @NonNull
  public final View placeholderView;

  /**
   * This field is declared as AutoPollRecyclerView, so a plain RecyclerView under rv_cargo fails
   * the cast in bind.
   */
  @NonNull
  public final AutoPollRecyclerView rvCargo;

  @NonNull
  public final RecyclerView rvRecommendLines;

  /**
   * Views nested inside this layout or inside cl_recommend_line are still found, because each
   * lookup searches the whole subtree under the root.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEnterCargoHall;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clRecommendLine, @NonNull ComposeView composeView,
      @NonNull View placeholderView, @NonNull AutoPollRecyclerView rvCargo,
      @NonNull RecyclerView rvRecommendLines, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCity, @NonNull TextView tvEnterCargoHall,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.clRecommendLine = clRecommendLine;
    this.composeView = composeView;
    this.placeholderView = placeholderView;
    this.rvCargo = rvCargo;
    this.rvRecommendLines = rvRecommendLines;
    this.srlRefresh = srlRefresh;
    this.tabLayout = tabLayout;
    this.tvCity = tvCity;
    this.tvEnterCargoHall = tvEnterCargoHall;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so a true attachToParent relies on the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.banner;
      // The generic lookup result is cast on assignment, so a view of another class under banner
      // throws ClassCastException here.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_recommend_line;
      ConstraintLayout clRecommendLine = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendLine == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      // Because the target type is View, this check only tests that placeholder_view exists
      // somewhere under the root.
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rv_cargo;
      AutoPollRecyclerView rvCargo = ViewBindings.findChildViewById(rootView, id);
      if (rvCargo == null) {
        break missingId;
      }

      id = R.id.rv_recommend_lines;
      RecyclerView rvRecommendLines = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendLines == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_enter_cargo_hall;
      TextView tvEnterCargoHall = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCargoHall == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last of eleven lookups; reaching the next statement means every field will be
      // non-null.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException on this cast.
      return new FragmentIndexBinding((LinearLayout) rootView, banner, clRecommendLine, composeView,
          placeholderView, rvCargo, rvRecommendLines, srlRefresh, tabLayout, tvCity,
          tvEnterCargoHall, viewpager);
    }
    // For example, if both srl_refresh and tv_city are missing, id names srl_refresh here, because
    // its lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
