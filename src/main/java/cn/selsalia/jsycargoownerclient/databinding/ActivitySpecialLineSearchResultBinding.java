/*
 * Binds the special-line search result layout, rooted in a LinearLayout, to rvLines, sivLines,
 * titleView, the tvReceiveCity, tvSort and tvStartCity text views, and the view9 image. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up each child by id
 * in the order rv_lines, siv_lines, titleView, tv_receive_city, tv_sort, tv_start_city, view9, and
 * throws a NullPointerException naming the first one missing. Otherwise the private constructor
 * stores all of them.
 */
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

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySpecialLineSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLines;

  @NonNull
  public final SmartRefreshLayout sivLines;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvReceiveCity;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvStartCity;

  /**
   * Typed ImageView, so the element with the view9 id must be an ImageView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView view9;

  /**
   * Only bind calls this, after all seven lookups returned non-null, so no field is left null.
   */
  private ActivitySpecialLineSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLines, @NonNull SmartRefreshLayout sivLines,
      @NonNull TitleView titleView, @NonNull TextView tvReceiveCity, @NonNull TextView tvSort,
      @NonNull TextView tvStartCity, @NonNull ImageView view9) {
    this.rootView = rootView;
    this.rvLines = rvLines;
    this.sivLines = sivLines;
    this.titleView = titleView;
    this.tvReceiveCity = tvReceiveCity;
    this.tvSort = tvSort;
    this.tvStartCity = tvStartCity;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialLineSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false so it only supplies layout params. addView
   * attaches the root when attachToParent is true, and a null parent then throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySpecialLineSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_special_line_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because of the cast in the final constructor call. If tv_sort
   * and view9 were both absent, the exception would name only tv_sort, since its check runs first.
   */
  @NonNull
  public static ActivitySpecialLineSearchResultBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_lines;
      RecyclerView rvLines = ViewBindings.findChildViewById(rootView, id);
      if (rvLines == null) {
        break missingId;
      }

      id = R.id.siv_lines;
      SmartRefreshLayout sivLines = ViewBindings.findChildViewById(rootView, id);
      if (sivLines == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_receive_city;
      TextView tvReceiveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCity == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_start_city;
      TextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.view9;
      ImageView view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      return new ActivitySpecialLineSearchResultBinding((LinearLayout) rootView, rvLines, sivLines,
          titleView, tvReceiveCity, tvSort, tvStartCity, view9);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
