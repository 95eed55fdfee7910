/*
 * Builds the add-invoice-title screen's binding from an inflated layout or from an existing root.
 * bind resolves nine required children into public final fields: a commit button, a
 * business-licence photo view, six ItemInformationView rows and the title bar. The inflate
 * overloads always finish in bind. bind either returns a fully populated instance or throws a
 * NullPointerException carrying the resource name of the first id it failed to find, so a partly
 * filled binding is never returned.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.CertificatePhotoView;
import cn.selsalia.baselibrary.view.ItemInformationView;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.activity_add_invoice_title.
 */
public final class ActivityAddInvoiceTitleBinding implements ViewBinding {
  /**
   * Top view of the layout as passed to bind; exposed only through getRoot and typed LinearLayout
   * because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnCommit;

  @NonNull
  public final CertificatePhotoView cpvBusinessLicense;

  /**
   * Six fields share the ItemInformationView type, so the compiler cannot catch one being swapped
   * for another; each is tied to its own id only by its lookup in bind.
   */
  @NonNull
  public final ItemInformationView itemBankCardNumber;

  @NonNull
  public final ItemInformationView itemBankName;

  @NonNull
  public final ItemInformationView itemCompanyAddress;

  @NonNull
  public final ItemInformationView itemCompanyName;

  @NonNull
  public final ItemInformationView itemMobile;

  @NonNull
  public final ItemInformationView itemUnifiedSocialCreditCode;

  @NonNull
  public final TitleView titleView;

  /**
   * Private; bind is the single caller and passes only references it has already checked against
   * null.
   */
  private ActivityAddInvoiceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnCommit, @NonNull CertificatePhotoView cpvBusinessLicense,
      @NonNull ItemInformationView itemBankCardNumber, @NonNull ItemInformationView itemBankName,
      @NonNull ItemInformationView itemCompanyAddress, @NonNull ItemInformationView itemCompanyName,
      @NonNull ItemInformationView itemMobile,
      @NonNull ItemInformationView itemUnifiedSocialCreditCode, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cpvBusinessLicense = cpvBusinessLicense;
    this.itemBankCardNumber = itemBankCardNumber;
    this.itemBankName = itemBankName;
    this.itemCompanyAddress = itemCompanyAddress;
    this.itemCompanyName = itemCompanyName;
    this.itemMobile = itemMobile;
    this.itemUnifiedSocialCreditCode = itemUnifiedSocialCreditCode;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false for attachment makes LayoutInflater produce layout params
    // that fit parent but return the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_add_invoice_title, parent, false);
    // A true flag with a null parent fails on the dereference below, so attachment needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root: missing children fail with the exception
   * below, and a root of another type that holds every child fails the cast at the end.
   */
  @NonNull
  public static ActivityAddInvoiceTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups follow field-name order: with both item_mobile and titleView absent, the break
      // fires at item_mobile, so the exception names item_mobile even though titleView is missing
      // too.
      id = R.id.btn_commit;
      JsCommonButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cpv_business_license;
      CertificatePhotoView cpvBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (cpvBusinessLicense == null) {
        break missingId;
      }

      id = R.id.item_bank_card_number;
      ItemInformationView itemBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemBankCardNumber == null) {
        break missingId;
      }

      id = R.id.item_bank_name;
      ItemInformationView itemBankName = ViewBindings.findChildViewById(rootView, id);
      if (itemBankName == null) {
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

      id = R.id.item_mobile;
      ItemInformationView itemMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemMobile == null) {
        break missingId;
      }

      id = R.id.item_unified_social_credit_code;
      ItemInformationView itemUnifiedSocialCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (itemUnifiedSocialCreditCode == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all nine references were found non-null.
      return new ActivityAddInvoiceTitleBinding((LinearLayout) rootView, btnCommit,
          cpvBusinessLicense, itemBankCardNumber, itemBankName, itemCompanyAddress, itemCompanyName,
          itemMobile, itemUnifiedSocialCreditCode, titleView);
    }
    // Converts the int id into its package:type/entry resource name so the message identifies the
    // view in readable form, for example ending in id/btn_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
