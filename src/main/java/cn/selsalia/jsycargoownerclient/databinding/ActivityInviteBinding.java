/*
 * Gathers the views of the activity_invite layout, whose root is a LinearLayout, into one object
 * of public final fields. Callers either inflate the layout here or pass an existing view to bind,
 * and both routes run the same id-by-id lookup before the private constructor stores the results.
 * Views from other libraries, such as SmartRefreshLayout and ShapeableImageView, are found the
 * same way as platform views. Any absent id aborts construction with an exception that names it.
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

import cn.selsalia.baselibrary.view.EditTextWithDel;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Private, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is assigned once in bind and is non-null afterwards; it refers to the
   * live view, not a copy.
   */
  @NonNull
  public final JsCommonButton btnBind;

  @NonNull
  public final EditTextWithDel editSearch;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * Reachable only from bind, which has already checked each argument, so the non-null annotations
   * hold.
   */
  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull JsCommonButton btnBind,
      @NonNull EditTextWithDel editSearch, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvUser,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TitleView titleView,
      @NonNull TextView tvMobile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.editSearch = editSearch;
    this.ivAvatar = ivAvatar;
    this.ivSearch = ivSearch;
    this.llBottom = llBottom;
    this.llDetail = llDetail;
    this.llSearch = llSearch;
    this.rvUser = rvUser;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  /**
   * Returns the LinearLayout root, ready to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value the layout's own root rather than the parent, which
    // the cast in bind relies on.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    // A true flag with a null parent is not allowed here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view tree created elsewhere, as long as it contains every required id.
   */
  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in a fixed order starting with btn_bind; the first missing one ends the
    // block and is the only one reported.
    missingId: {
      id = R.id.btn_bind;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // not with the missing-view error.
      JsCommonButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditTextWithDel editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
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

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityInviteBinding((LinearLayout) rootView, btnBind, editSearch, ivAvatar,
          ivSearch, llBottom, llDetail, llSearch, rvUser, srlRefresh, titleView, tvMobile, tvName);
    }
    // Runs only after a break; the numeric id is turned into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The instance is never returned partly filled; failure is always this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
