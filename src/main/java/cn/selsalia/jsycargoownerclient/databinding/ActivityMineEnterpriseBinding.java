/*
 * Binds the activity_mine_enterprise layout, whose root is a LinearLayout, to nine typed view
 * references, four of them ItemInformationView rows. Callers obtain an instance only through
 * inflate or bind, since the constructor is private. inflate turns the layout into views, and bind
 * checks every required id before the object exists. A binding is therefore either complete, with
 * every field non-null, or never created because bind threw.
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

import cn.selsalia.baselibrary.view.ItemInformationView;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityMineEnterpriseBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as LinearLayout because bind casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemInformationView itemAuthState;

  @NonNull
  public final ItemInformationView itemEnterpriseAccount;

  @NonNull
  public final ItemInformationView itemEnterpriseManager;

  @NonNull
  public final ItemInformationView itemJoinApply;

  @NonNull
  public final ImageView ivEnterpriseLogo;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEnterpriseMemberNum;

  @NonNull
  public final TextView tvEnterpriseName;

  /**
   * Called only from bind after all nine lookups succeed, which is what makes the NonNull markings
   * on the public fields hold.
   */
  private ActivityMineEnterpriseBinding(@NonNull LinearLayout rootView,
      @NonNull ItemInformationView itemAuthState,
      @NonNull ItemInformationView itemEnterpriseAccount,
      @NonNull ItemInformationView itemEnterpriseManager,
      @NonNull ItemInformationView itemJoinApply, @NonNull ImageView ivEnterpriseLogo,
      @NonNull RecyclerView rvMember, @NonNull TitleView titleView,
      @NonNull TextView tvEnterpriseMemberNum, @NonNull TextView tvEnterpriseName) {
    this.rootView = rootView;
    this.itemAuthState = itemAuthState;
    this.itemEnterpriseAccount = itemEnterpriseAccount;
    this.itemEnterpriseManager = itemEnterpriseManager;
    this.itemJoinApply = itemJoinApply;
    this.ivEnterpriseLogo = ivEnterpriseLogo;
    this.rvMember = rvMember;
    this.titleView = titleView;
    this.tvEnterpriseMemberNum = tvEnterpriseMemberNum;
    this.tvEnterpriseName = tvEnterpriseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment; the root comes back detached and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value. With true,
    // the inflater would return the parent instead, so the manual addView below is what attaches
    // the root.
    View root = inflater.inflate(R.layout.activity_mine_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineEnterpriseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.item_auth_state;
      // Lookups run in a fixed sequence, so when several ids are absent only the first one in this
      // sequence is reported.
      ItemInformationView itemAuthState = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthState == null) {
        break missingId;
      }

      id = R.id.item_enterprise_account;
      ItemInformationView itemEnterpriseAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemEnterpriseAccount == null) {
        break missingId;
      }

      id = R.id.item_enterprise_manager;
      ItemInformationView itemEnterpriseManager = ViewBindings.findChildViewById(rootView, id);
      if (itemEnterpriseManager == null) {
        break missingId;
      }

      id = R.id.item_join_apply;
      ItemInformationView itemJoinApply = ViewBindings.findChildViewById(rootView, id);
      if (itemJoinApply == null) {
        break missingId;
      }

      id = R.id.iv_enterprise_logo;
      ImageView ivEnterpriseLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseLogo == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_member_num;
      TextView tvEnterpriseMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      return new ActivityMineEnterpriseBinding((LinearLayout) rootView, itemAuthState,
          itemEnterpriseAccount, itemEnterpriseManager, itemJoinApply, ivEnterpriseLogo, rvMember,
          titleView, tvEnterpriseMemberNum, tvEnterpriseName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable. For example, the message ends in id/item_join_apply when that row is
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
