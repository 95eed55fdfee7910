/*
 * Binds the fragment_settings layout's views to typed fields. The root is a LinearLayout holding a
 * button, a TitleView and thirteen SettingItemView rows. Both inflate methods end in bind, which
 * resolves all fifteen children by id before building an instance. Only a fully resolved set of
 * views reaches the private constructor. The first absent child is named in a
 * NullPointerException, and no partial binding is returned.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.SettingItemView;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot with its concrete LinearLayout type. bind casts
   * the incoming view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  /**
   * Each SettingItemView field is filled from the id that spells its name in snake_case, for
   * example itemAppPrivacy from R.id.item_app_privacy.
   */
  @NonNull
  public final SettingItemView itemAppPrivacy;

  @NonNull
  public final SettingItemView itemAppVersion;

  @NonNull
  public final SettingItemView itemCarriageContract;

  @NonNull
  public final SettingItemView itemPrivacyRights;

  @NonNull
  public final SettingItemView itemServiceAgreement;

  @NonNull
  public final SettingItemView itemSettingsAbout;

  @NonNull
  public final SettingItemView itemSettingsContact;

  @NonNull
  public final SettingItemView itemSettingsInvite;

  @NonNull
  public final SettingItemView itemSettingsLogout;

  @NonNull
  public final SettingItemView itemSettingsPassword;

  @NonNull
  public final SettingItemView itemSettingsPayPassword;

  @NonNull
  public final SettingItemView itemSettingsPhoneNumber;

  @NonNull
  public final SettingItemView itemThirdPrivacy;

  /**
   * Unlike the item fields, this one comes from R.id.titleView_settings, whose id keeps the
   * camel-case part.
   */
  @NonNull
  public final TitleView titleViewSettings;

  /**
   * Only bind calls this private constructor, and only after all fifteen views were found, so no
   * field is ever null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull SettingItemView itemAppPrivacy, @NonNull SettingItemView itemAppVersion,
      @NonNull SettingItemView itemCarriageContract, @NonNull SettingItemView itemPrivacyRights,
      @NonNull SettingItemView itemServiceAgreement, @NonNull SettingItemView itemSettingsAbout,
      @NonNull SettingItemView itemSettingsContact, @NonNull SettingItemView itemSettingsInvite,
      @NonNull SettingItemView itemSettingsLogout, @NonNull SettingItemView itemSettingsPassword,
      @NonNull SettingItemView itemSettingsPayPassword,
      @NonNull SettingItemView itemSettingsPhoneNumber, @NonNull SettingItemView itemThirdPrivacy,
      @NonNull TitleView titleViewSettings) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.itemAppPrivacy = itemAppPrivacy;
    this.itemAppVersion = itemAppVersion;
    this.itemCarriageContract = itemCarriageContract;
    this.itemPrivacyRights = itemPrivacyRights;
    this.itemServiceAgreement = itemServiceAgreement;
    this.itemSettingsAbout = itemSettingsAbout;
    this.itemSettingsContact = itemSettingsContact;
    this.itemSettingsInvite = itemSettingsInvite;
    this.itemSettingsLogout = itemSettingsLogout;
    this.itemSettingsPassword = itemSettingsPassword;
    this.itemSettingsPayPassword = itemSettingsPayPassword;
    this.itemSettingsPhoneNumber = itemSettingsPhoneNumber;
    this.itemThirdPrivacy = itemThirdPrivacy;
    this.titleViewSettings = titleViewSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated LinearLayout rather than the parent.
    // Passing parent still gives the root layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first one missing is reported below.
    int id;
    // The label turns each null result into a jump to the code after the block, which reports the
    // id set just before that lookup.
    missingId: {
      // The lookup order fixes which id is reported when several views are absent. If btn_logout
      // and item_app_version were both absent, btn_logout would be reported, because it is checked
      // first.
      id = R.id.btn_logout;
      // findChildViewById gives null when no descendant of rootView has this id, and that null
      // triggers the break.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.item_app_privacy;
      SettingItemView itemAppPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemAppPrivacy == null) {
        break missingId;
      }

      id = R.id.item_app_version;
      SettingItemView itemAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemAppVersion == null) {
        break missingId;
      }

      id = R.id.item_carriage_contract;
      SettingItemView itemCarriageContract = ViewBindings.findChildViewById(rootView, id);
      if (itemCarriageContract == null) {
        break missingId;
      }

      id = R.id.item_privacy_rights;
      SettingItemView itemPrivacyRights = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyRights == null) {
        break missingId;
      }

      id = R.id.item_service_agreement;
      SettingItemView itemServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceAgreement == null) {
        break missingId;
      }

      id = R.id.item_settings_about;
      SettingItemView itemSettingsAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsAbout == null) {
        break missingId;
      }

      id = R.id.item_settings_contact;
      SettingItemView itemSettingsContact = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsContact == null) {
        break missingId;
      }

      id = R.id.item_settings_invite;
      SettingItemView itemSettingsInvite = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsInvite == null) {
        break missingId;
      }

      id = R.id.item_settings_logout;
      SettingItemView itemSettingsLogout = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsLogout == null) {
        break missingId;
      }

      id = R.id.item_settings_password;
      SettingItemView itemSettingsPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsPassword == null) {
        break missingId;
      }

      id = R.id.item_settings_pay_password;
      SettingItemView itemSettingsPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsPayPassword == null) {
        break missingId;
      }

      id = R.id.item_settings_phone_number;
      SettingItemView itemSettingsPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsPhoneNumber == null) {
        break missingId;
      }

      id = R.id.item_third_privacy;
      SettingItemView itemThirdPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemThirdPrivacy == null) {
        break missingId;
      }

      id = R.id.titleView_settings;
      TitleView titleViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleViewSettings == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups passed. A root of another type throws
      // ClassCastException here, not a NullPointerException.
      return new FragmentSettingsBinding((LinearLayout) rootView, btnLogout, itemAppPrivacy,
          itemAppVersion, itemCarriageContract, itemPrivacyRights, itemServiceAgreement,
          itemSettingsAbout, itemSettingsContact, itemSettingsInvite, itemSettingsLogout,
          itemSettingsPassword, itemSettingsPayPassword, itemSettingsPhoneNumber, itemThirdPrivacy,
          titleViewSettings);
    }
    // Converts the failing numeric id into its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing immediately means callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
