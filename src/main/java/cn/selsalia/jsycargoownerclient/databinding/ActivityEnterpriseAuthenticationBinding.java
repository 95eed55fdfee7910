/*
 * Holds typed references to the views of the activity_enterprise_authentication layout: one
 * button, five CertificatePhotoView fields, ten ItemInformationView fields and a TitleView.
 * Callers get an instance from inflate, which builds the view tree and passes its root to bind, or
 * call bind on a root they already hold. bind fetches each child by id in a fixed order and stops
 * at the first one absent, throwing a NullPointerException with that id's resource name, so any
 * instance it returns has all seventeen fields set. getRoot hands back the root that bind was
 * given.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.CertificatePhotoView;
import cn.selsalia.baselibrary.view.ItemInformationView;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityEnterpriseAuthenticationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with its argument cast to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, final and written once by the constructor after bind found
   * it, so reads need no null check.
   */
  @NonNull
  public final JsCommonButton btnCertification;

  /**
   * The five CertificatePhotoView fields share one type, as do the ten ItemInformationView fields
   * below; the binding only stores them and sets no content on any of them.
   */
  @NonNull
  public final CertificatePhotoView cpvBusinessLicense;

  @NonNull
  public final CertificatePhotoView cpvLegalPersonBack;

  @NonNull
  public final CertificatePhotoView cpvLegalPersonFront;

  @NonNull
  public final CertificatePhotoView cpvManagerBack;

  @NonNull
  public final CertificatePhotoView cpvManagerFront;

  @NonNull
  public final ItemInformationView itemBusinessDate;

  @NonNull
  public final ItemInformationView itemCompanyAddress;

  @NonNull
  public final ItemInformationView itemCompanyName;

  @NonNull
  public final ItemInformationView itemLegalPersonIdCardNumber;

  @NonNull
  public final ItemInformationView itemLegalPersonMobile;

  @NonNull
  public final ItemInformationView itemLegalPersonName;

  @NonNull
  public final ItemInformationView itemManagerIdCardNumber;

  @NonNull
  public final ItemInformationView itemManagerMobile;

  @NonNull
  public final ItemInformationView itemManagerName;

  @NonNull
  public final ItemInformationView itemUnifiedSocialCreditCode;

  /**
   * Looked up under titleView_authentication, not a plain titleView id.
   */
  @NonNull
  public final TitleView titleViewAuthentication;

  /**
   * Private, so only bind creates instances. Many parameters share a type, so swapping two of them
   * in the call at the end of bind would still compile and leave two fields pointing at each
   * other's views; the argument order there has to match this list.
   */
  private ActivityEnterpriseAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnCertification,
      @NonNull CertificatePhotoView cpvBusinessLicense,
      @NonNull CertificatePhotoView cpvLegalPersonBack,
      @NonNull CertificatePhotoView cpvLegalPersonFront,
      @NonNull CertificatePhotoView cpvManagerBack, @NonNull CertificatePhotoView cpvManagerFront,
      @NonNull ItemInformationView itemBusinessDate,
      @NonNull ItemInformationView itemCompanyAddress,
      @NonNull ItemInformationView itemCompanyName,
      @NonNull ItemInformationView itemLegalPersonIdCardNumber,
      @NonNull ItemInformationView itemLegalPersonMobile,
      @NonNull ItemInformationView itemLegalPersonName,
      @NonNull ItemInformationView itemManagerIdCardNumber,
      @NonNull ItemInformationView itemManagerMobile, @NonNull ItemInformationView itemManagerName,
      @NonNull ItemInformationView itemUnifiedSocialCreditCode,
      @NonNull TitleView titleViewAuthentication) {
    this.rootView = rootView;
    this.btnCertification = btnCertification;
    this.cpvBusinessLicense = cpvBusinessLicense;
    this.cpvLegalPersonBack = cpvLegalPersonBack;
    this.cpvLegalPersonFront = cpvLegalPersonFront;
    this.cpvManagerBack = cpvManagerBack;
    this.cpvManagerFront = cpvManagerFront;
    this.itemBusinessDate = itemBusinessDate;
    this.itemCompanyAddress = itemCompanyAddress;
    this.itemCompanyName = itemCompanyName;
    this.itemLegalPersonIdCardNumber = itemLegalPersonIdCardNumber;
    this.itemLegalPersonMobile = itemLegalPersonMobile;
    this.itemLegalPersonName = itemLegalPersonName;
    this.itemManagerIdCardNumber = itemManagerIdCardNumber;
    this.itemManagerMobile = itemManagerMobile;
    this.itemManagerName = itemManagerName;
    this.itemUnifiedSocialCreditCode = itemUnifiedSocialCreditCode;
    this.titleViewAuthentication = titleViewAuthentication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and its layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityEnterpriseAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent for the root's layout
    // params while returning the inflated root itself; attaching, when asked for, is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enterprise_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseAuthenticationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; each step sets it first, so a break carries the failing
    // id out of the block.
    int id;
    missingId: {
      id = R.id.btn_certification;
      // findChildViewById searches the views under rootView, not rootView itself.
      JsCommonButton btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
        break missingId;
      }

      // Lookups run in this fixed order and the first miss ends them, so a layout lacking several
      // views reports only one: with both cpv_manager_back and item_company_name absent, the block
      // breaks at cpv_manager_back and item_company_name is never tried.
      id = R.id.cpv_business_license;
      CertificatePhotoView cpvBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (cpvBusinessLicense == null) {
        break missingId;
      }

      id = R.id.cpv_legal_person_back;
      CertificatePhotoView cpvLegalPersonBack = ViewBindings.findChildViewById(rootView, id);
      if (cpvLegalPersonBack == null) {
        break missingId;
      }

      id = R.id.cpv_legal_person_front;
      CertificatePhotoView cpvLegalPersonFront = ViewBindings.findChildViewById(rootView, id);
      if (cpvLegalPersonFront == null) {
        break missingId;
      }

      id = R.id.cpv_manager_back;
      CertificatePhotoView cpvManagerBack = ViewBindings.findChildViewById(rootView, id);
      if (cpvManagerBack == null) {
        break missingId;
      }

      id = R.id.cpv_manager_front;
      CertificatePhotoView cpvManagerFront = ViewBindings.findChildViewById(rootView, id);
      if (cpvManagerFront == null) {
        break missingId;
      }

      id = R.id.item_business_date;
      ItemInformationView itemBusinessDate = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDate == null) {
        break missingId;
      }

      id = R.id.item_company_address;
      ItemInformationView itemCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyAddress == null) {
        break missingId;
      }

      id = R.id.item_company_name;
      ItemInformationView itemCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyName == null) {
        break missingId;
      }

      id = R.id.item_legal_person_id_card_number;
      ItemInformationView itemLegalPersonIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemLegalPersonIdCardNumber == null) {
        break missingId;
      }

      id = R.id.item_legal_person_mobile;
      ItemInformationView itemLegalPersonMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemLegalPersonMobile == null) {
        break missingId;
      }

      id = R.id.item_legal_person_name;
      ItemInformationView itemLegalPersonName = ViewBindings.findChildViewById(rootView, id);
      if (itemLegalPersonName == null) {
        break missingId;
      }

      id = R.id.item_manager_id_card_number;
      ItemInformationView itemManagerIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerIdCardNumber == null) {
        break missingId;
      }

      id = R.id.item_manager_mobile;
      ItemInformationView itemManagerMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerMobile == null) {
        break missingId;
      }

      id = R.id.item_manager_name;
      ItemInformationView itemManagerName = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerName == null) {
        break missingId;
      }

      id = R.id.item_unified_social_credit_code;
      ItemInformationView itemUnifiedSocialCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (itemUnifiedSocialCreditCode == null) {
        break missingId;
      }

      id = R.id.titleView_authentication;
      TitleView titleViewAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (titleViewAuthentication == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityEnterpriseAuthenticationBinding((ConstraintLayout) rootView,
          btnCertification, cpvBusinessLicense, cpvLegalPersonBack, cpvLegalPersonFront,
          cpvManagerBack, cpvManagerFront, itemBusinessDate, itemCompanyAddress, itemCompanyName,
          itemLegalPersonIdCardNumber, itemLegalPersonMobile, itemLegalPersonName,
          itemManagerIdCardNumber, itemManagerMobile, itemManagerName, itemUnifiedSocialCreditCode,
          titleViewAuthentication);
    }
    // getResourceName turns the integer id into its package:id/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
