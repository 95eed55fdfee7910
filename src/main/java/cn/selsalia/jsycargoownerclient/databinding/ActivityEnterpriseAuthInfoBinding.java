/*
 * Binds the enterprise-auth-info screen layout to five required children: three
 * ItemInformationView rows, a ShapeableImageView for the certificate photo and the title bar. The
 * inflate overloads pass the inflated root to bind. bind resolves the ids in field-name order and
 * either builds the binding with every field non-null or throws a NullPointerException naming the
 * first id it could not find.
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

import cn.selsalia.baselibrary.view.ItemInformationView;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of R.layout.activity_enterprise_auth_info.
 */
public final class ActivityEnterpriseAuthInfoBinding implements ViewBinding {
  /**
   * Root view given to bind, cast to LinearLayout there and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three fields share the ItemInformationView type, so a swap between them compiles; only the
   * lookups in bind tie each to its id.
   */
  @NonNull
  public final ItemInformationView itemCompanyName;

  @NonNull
  public final ItemInformationView itemName;

  @NonNull
  public final ItemInformationView itemUnifiedSocialCreditCode;

  /**
   * Material Components ShapeableImageView; it is only referenced here, and the image is loaded by
   * whatever code uses the binding.
   */
  @NonNull
  public final ShapeableImageView sivCertificatePhoto;

  @NonNull
  public final TitleView titleView;

  /**
   * Private; bind is the only caller and has already checked every argument against null.
   */
  private ActivityEnterpriseAuthInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ItemInformationView itemCompanyName, @NonNull ItemInformationView itemName,
      @NonNull ItemInformationView itemUnifiedSocialCreditCode,
      @NonNull ShapeableImageView sivCertificatePhoto, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.itemCompanyName = itemCompanyName;
    this.itemName = itemName;
    this.itemUnifiedSocialCreditCode = itemUnifiedSocialCreditCode;
    this.sivCertificatePhoto = sivCertificatePhoto;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment false, parent only supplies layout params, and the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_enterprise_auth_info, parent, false);
    // A true flag needs a non-null parent, which is dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseAuthInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // With item_name and siv_certificate_photo both absent, the break fires at item_name, the
      // second lookup, so that is the id reported.
      id = R.id.item_company_name;
      ItemInformationView itemCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyName == null) {
        break missingId;
      }

      id = R.id.item_name;
      ItemInformationView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_unified_social_credit_code;
      ItemInformationView itemUnifiedSocialCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (itemUnifiedSocialCreditCode == null) {
        break missingId;
      }

      id = R.id.siv_certificate_photo;
      ShapeableImageView sivCertificatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sivCertificatePhoto == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if rootView is not a LinearLayout, even after all five
      // children were found.
      return new ActivityEnterpriseAuthInfoBinding((LinearLayout) rootView, itemCompanyName,
          itemName, itemUnifiedSocialCreditCode, sivCertificatePhoto, titleView);
    }
    // Converts the int id to its package:type/entry resource name, for example one ending in
    // id/item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
