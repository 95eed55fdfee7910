/*
 * Binds the join enterprise layout, whose root is a LinearLayout holding two JsCommonButtons, an
 * ImageView, a nested LinearLayout, a TitleView and three TextViews. The inflate overloads inflate
 * R.layout.activity_join_enterprise and pass the tree to bind. bind looks up the eight child ids
 * in a fixed order and creates the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityJoinEnterpriseBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot returns it with the same type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnJoin and btnRevoke are both required by bind, so the layout must contain both ids even if a
   * screen shows only one of them at a time.
   */
  @NonNull
  public final JsCommonButton btnJoin;

  @NonNull
  public final JsCommonButton btnRevoke;

  @NonNull
  public final ImageView ivLogo;

  /**
   * rlSearch is typed LinearLayout; if the layout element's class changes, this field, the
   * constructor parameter and the bind lookup must change together, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvStaffNum;

  /**
   * Private, so instances exist only through bind, after all eight child lookups succeeded; it
   * stores the references with no further checks.
   */
  private ActivityJoinEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnJoin, @NonNull JsCommonButton btnRevoke,
      @NonNull ImageView ivLogo, @NonNull LinearLayout rlSearch, @NonNull TitleView titleView,
      @NonNull TextView tvCompanyName, @NonNull TextView tvManagerName,
      @NonNull TextView tvStaffNum) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnRevoke = btnRevoke;
    this.ivLogo = ivLogo;
    this.rlSearch = rlSearch;
    this.titleView = titleView;
    this.tvCompanyName = tvCompanyName;
    this.tvManagerName = tvManagerName;
    this.tvStaffNum = tvStaffNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a given parent only supplies layout params; addView then attaches
    // the root, which bind receives instead of the parent.
    View root = inflater.inflate(R.layout.activity_join_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinEnterpriseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_join, btn_revoke, iv_logo, rl_search, titleView, tv_company_name,
    // tv_manager_name, tv_staff_num; each sets id before searching, so the first null leaves that
    // id for the error message.
    missingId: {
      id = R.id.btn_join;
      JsCommonButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_revoke;
      JsCommonButton btnRevoke = ViewBindings.findChildViewById(rootView, id);
      if (btnRevoke == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_manager_name;
      TextView tvManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerName == null) {
        break missingId;
      }

      id = R.id.tv_staff_num;
      TextView tvStaffNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must itself be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActivityJoinEnterpriseBinding((LinearLayout) rootView, btnJoin, btnRevoke, ivLogo,
          rlSearch, titleView, tvCompanyName, tvManagerName, tvStaffNum);
    }
    // Example: if iv_logo is missing, both button lookups have succeeded but are discarded, and
    // the message ends with the package:type/entry name of iv_logo; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
