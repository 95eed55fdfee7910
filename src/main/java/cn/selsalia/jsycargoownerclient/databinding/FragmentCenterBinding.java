/*
 * Binds the fragment_center layout to seventeen required children. These are two
 * ConstraintLayouts, two SettingItemViews, a ShapeableImageView, an ImageView, a plain View, two
 * RelativeLayouts, a RecyclerView and seven TextViews. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each id in field-name order, breaks out at the first
 * one missing and throws a NullPointerException naming it; otherwise it passes all references to
 * the private constructor. A returned binding therefore never holds a null field.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.SettingItemView;
import cn.selsalia.jsycargoownerclient.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of R.layout.fragment_center.
 */
public final class FragmentCenterBinding implements ViewBinding {
  /**
   * Layout root as given to bind; typed LinearLayout because bind casts it, and exposed through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ConstraintLayout, so bind fails with ClassCastException if the view under this id has
   * any other type; the same holds for clWallet.
   */
  @NonNull
  public final ConstraintLayout clInvoice;

  @NonNull
  public final ConstraintLayout clWallet;

  /**
   * Both auth rows share the SettingItemView type, so only their lookups in bind keep them from
   * being swapped.
   */
  @NonNull
  public final SettingItemView itemEnterpriseAuth;

  @NonNull
  public final SettingItemView itemPersonAuth;

  @NonNull
  public final ShapeableImageView ivHeaderImg;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Plain View: any view with this id satisfies the lookup, and callers get only the base View
   * API.
   */
  @NonNull
  public final View placeholderView;

  /**
   * rlEnterprise and rlIdentity are RelativeLayout containers; bind requires both to exist.
   */
  @NonNull
  public final RelativeLayout rlEnterprise;

  @NonNull
  public final RelativeLayout rlIdentity;

  /**
   * Only the reference is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvEnterpriseState;

  @NonNull
  public final TextView tvIdentityState;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvUpdateUserInfo;

  @NonNull
  public final TextView tvUserName;

  /**
   * Eighteen parameters in field order; swapping two of the same type, such as the two
   * ConstraintLayouts or any of the seven TextViews, compiles but wires the wrong view into a
   * field.
   */
  private FragmentCenterBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clInvoice,
      @NonNull ConstraintLayout clWallet, @NonNull SettingItemView itemEnterpriseAuth,
      @NonNull SettingItemView itemPersonAuth, @NonNull ShapeableImageView ivHeaderImg,
      @NonNull ImageView ivSetting, @NonNull View placeholderView,
      @NonNull RelativeLayout rlEnterprise, @NonNull RelativeLayout rlIdentity,
      @NonNull RecyclerView rvService, @NonNull TextView tvBalance,
      @NonNull TextView tvEnterpriseName, @NonNull TextView tvEnterpriseState,
      @NonNull TextView tvIdentityState, @NonNull TextView tvLogin,
      @NonNull TextView tvUpdateUserInfo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clInvoice = clInvoice;
    this.clWallet = clWallet;
    this.itemEnterpriseAuth = itemEnterpriseAuth;
    this.itemPersonAuth = itemPersonAuth;
    this.ivHeaderImg = ivHeaderImg;
    this.ivSetting = ivSetting;
    this.placeholderView = placeholderView;
    this.rlEnterprise = rlEnterprise;
    this.rlIdentity = rlIdentity;
    this.rvService = rvService;
    this.tvBalance = tvBalance;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvEnterpriseState = tvEnterpriseState;
    this.tvIdentityState = tvIdentityState;
    this.tvLogin = tvLogin;
    this.tvUpdateUserInfo = tvUpdateUserInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment false, parent only supplies layout params, and the returned view is the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_center, parent, false);
    // A true flag needs a non-null parent, which the next line dereferences.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; a view missing any of the seventeen ids
   * triggers the missing-id exception before the cast.
   */
  @NonNull
  public static FragmentCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Field-name order sets which id is reported: with cl_wallet and tv_login both absent, the
      // break happens at cl_wallet, the second lookup, long before tv_login, the fifteenth.
      id = R.id.cl_invoice;
      ConstraintLayout clInvoice = ViewBindings.findChildViewById(rootView, id);
      if (clInvoice == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.item_enterprise_auth;
      SettingItemView itemEnterpriseAuth = ViewBindings.findChildViewById(rootView, id);
      if (itemEnterpriseAuth == null) {
        break missingId;
      }

      id = R.id.item_person_auth;
      SettingItemView itemPersonAuth = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonAuth == null) {
        break missingId;
      }

      id = R.id.iv_header_img;
      ShapeableImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rl_enterprise;
      RelativeLayout rlEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterprise == null) {
        break missingId;
      }

      id = R.id.rl_identity;
      RelativeLayout rlIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rlIdentity == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_state;
      TextView tvEnterpriseState = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseState == null) {
        break missingId;
      }

      id = R.id.tv_identity_state;
      TextView tvIdentityState = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityState == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_update_user_info;
      TextView tvUpdateUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentCenterBinding((LinearLayout) rootView, clInvoice, clWallet,
          itemEnterpriseAuth, itemPersonAuth, ivHeaderImg, ivSetting, placeholderView, rlEnterprise,
          rlIdentity, rvService, tvBalance, tvEnterpriseName, tvEnterpriseState, tvIdentityState,
          tvLogin, tvUpdateUserInfo, tvUserName);
    }
    // Converts the int id into a package:type/entry resource name, for example one ending in
    // id/tv_user_name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, matching the null that a required field would otherwise have
    // received.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
