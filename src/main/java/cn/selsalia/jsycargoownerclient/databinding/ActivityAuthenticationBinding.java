/*
 * Gathers the eleven named views of the authentication layout into one object of final fields,
 * with a LinearLayout as its root. Callers get an instance from bind, either directly or through
 * one of the two inflate overloads. Bind checks each id in declaration order. It then either
 * passes every found view to the private constructor or throws, naming the first id absent from
 * the tree.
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

import cn.selsalia.baselibrary.view.CertificatePhotoView;
import cn.selsalia.baselibrary.view.ItemInformationView;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnCertification;

  @NonNull
  public final CertificatePhotoView cpvIdentityBack;

  @NonNull
  public final CertificatePhotoView cpvIdentityFront;

  @NonNull
  public final ItemInformationView itemDriverMobile;

  @NonNull
  public final ItemInformationView itemDriverName;

  @NonNull
  public final ItemInformationView itemIdCardNumber;

  @NonNull
  public final ItemInformationView itemSex;

  @NonNull
  public final ImageView ivStatusClose;

  @NonNull
  public final LinearLayout llDriverAuth;

  @NonNull
  public final TitleView titleViewAuthentication;

  @NonNull
  public final TextView tvDriverAuthState;

  private ActivityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnCertification, @NonNull CertificatePhotoView cpvIdentityBack,
      @NonNull CertificatePhotoView cpvIdentityFront, @NonNull ItemInformationView itemDriverMobile,
      @NonNull ItemInformationView itemDriverName, @NonNull ItemInformationView itemIdCardNumber,
      @NonNull ItemInformationView itemSex, @NonNull ImageView ivStatusClose,
      @NonNull LinearLayout llDriverAuth, @NonNull TitleView titleViewAuthentication,
      @NonNull TextView tvDriverAuthState) {
    this.rootView = rootView;
    this.btnCertification = btnCertification;
    this.cpvIdentityBack = cpvIdentityBack;
    this.cpvIdentityFront = cpvIdentityFront;
    this.itemDriverMobile = itemDriverMobile;
    this.itemDriverName = itemDriverName;
    this.itemIdCardNumber = itemIdCardNumber;
    this.itemSex = itemSex;
    this.ivStatusClose = ivStatusClose;
    this.llDriverAuth = llDriverAuth;
    this.titleViewAuthentication = titleViewAuthentication;
    this.tvDriverAuthState = tvDriverAuthState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false, which
    // leaves the root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because with true inflate would return
    // the parent instead of the new root, and bind would then look for children under the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    // Requires a non-null parent in this branch; with null, addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_certification;
      JsCommonButton btnCertification = ViewBindings.findChildViewById(rootView, id);
      if (btnCertification == null) {
        break missingId;
      }

      id = R.id.cpv_identity_back;
      // The two CertificatePhotoView lookups come one after the other, so if both are missing the
      // message names only cpv_identity_back.
      CertificatePhotoView cpvIdentityBack = ViewBindings.findChildViewById(rootView, id);
      if (cpvIdentityBack == null) {
        break missingId;
      }

      id = R.id.cpv_identity_front;
      CertificatePhotoView cpvIdentityFront = ViewBindings.findChildViewById(rootView, id);
      if (cpvIdentityFront == null) {
        break missingId;
      }

      id = R.id.item_driver_mobile;
      ItemInformationView itemDriverMobile = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverMobile == null) {
        break missingId;
      }

      id = R.id.item_driver_name;
      ItemInformationView itemDriverName = ViewBindings.findChildViewById(rootView, id);
      if (itemDriverName == null) {
        break missingId;
      }

      id = R.id.item_id_card_number;
      ItemInformationView itemIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemIdCardNumber == null) {
        break missingId;
      }

      id = R.id.item_sex;
      // Assigning to ItemInformationView checks the found view's class here. A view with this id
      // of another class throws ClassCastException instead of breaking out to the missing-view
      // message.
      ItemInformationView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.iv_status_close;
      ImageView ivStatusClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusClose == null) {
        break missingId;
      }

      id = R.id.ll_driver_auth;
      LinearLayout llDriverAuth = ViewBindings.findChildViewById(rootView, id);
      if (llDriverAuth == null) {
        break missingId;
      }

      id = R.id.titleView_authentication;
      TitleView titleViewAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (titleViewAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_driver_auth_state;
      TextView tvDriverAuthState = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverAuthState == null) {
        break missingId;
      }

      // Reached only after all eleven lookups passed. Only now is rootView cast, so a root that is
      // not a LinearLayout throws ClassCastException at this point.
      return new ActivityAuthenticationBinding((LinearLayout) rootView, btnCertification,
          cpvIdentityBack, cpvIdentityFront, itemDriverMobile, itemDriverName, itemIdCardNumber,
          itemSex, ivStatusClose, llDriverAuth, titleViewAuthentication, tvDriverAuthState);
    }
    // id still holds the failed lookup, e.g. R.id.item_sex, reported by name as
    // cn.selsalia.jsycargoownerclient:id/item_sex.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends in this NullPointerException, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
