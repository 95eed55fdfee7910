/*
 * Binds one layout's views to typed fields. inflate builds the view tree from
 * R.layout.activity_invoice_apply and hands its root to bind, which looks up each required child
 * by id and passes them all to the private constructor. Every public field is filled once, before
 * the object exists, and is never reassigned. If any id is not found under the root, bind throws
 * instead of returning a partly filled binding, so a caller gets every view or none. getRoot
 * exposes the root layout that the lookups ran against.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.CashierItemView;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.SettingItemView;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds one reference per view id the layout must contain. Instances come only from bind, reached
 * directly or through either inflate overload.
 */
public final class ActivityInvoiceApplyBinding implements ViewBinding {
  /**
   * Top of the bound view tree, reached through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnApply;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clUpload;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ConstraintLayout frameLayout;

  /**
   * The three Group fields are ConstraintLayout helpers. Setting a Group's visibility applies it
   * to every view the group references in the layout, rather than to a view drawn by the Group
   * itself.
   */
  @NonNull
  public final Group groupAddress;

  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupSendPost;

  @NonNull
  public final SettingItemView itemInvoiceBody;

  @NonNull
  public final SettingItemView itemInvoiceInfo;

  @NonNull
  public final SettingItemView itemInvoiceMoney;

  @NonNull
  public final SettingItemView itemInvoiceTitle;

  @NonNull
  public final SettingItemView itemInvoiceType;

  @NonNull
  public final CashierItemView itemSf;

  @NonNull
  public final CashierItemView itemYz;

  @NonNull
  public final ImageView ivCameraLetterOfAttorney;

  @NonNull
  public final ImageView ivCameraQualificationCertificate;

  @NonNull
  public final ImageView ivDeleteLetterOfAttorney;

  @NonNull
  public final ImageView ivDeleteQualificationCertificate;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ShapeableImageView sivLetterOfAttorney;

  @NonNull
  public final ShapeableImageView sivQualificationCertificate;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvLetterOfAttorney;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPicUpload;

  @NonNull
  public final TextView tvSendByPost;

  @NonNull
  public final TextView tvTootleMoney;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUploadAppendix;

  @NonNull
  public final TextView view21;

  @NonNull
  public final TextView view22;

  /**
   * view23 to view25 are typed as plain View, so only View methods are available on them without a
   * cast, while view21, view22 and view26 are TextViews.
   */
  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  @NonNull
  public final TextView view26;

  /**
   * Private, so the only caller is bind, which has already checked that each argument is non-null;
   * this constructor stores them and checks nothing itself. To add a view, add a field, a
   * parameter here, an assignment, a lookup in bind and the matching argument in bind's call. Keep
   * the positions aligned: several neighbouring parameters share a type (five EditTexts, five
   * SettingItemViews), so swapping two of them still compiles but binds the wrong view to a field.
   */
  private ActivityInvoiceApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnApply, @NonNull ConstraintLayout clDate,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clUpload,
      @NonNull EditText etEmail, @NonNull EditText etLocation, @NonNull EditText etMobile,
      @NonNull EditText etName, @NonNull EditText etNote, @NonNull ConstraintLayout frameLayout,
      @NonNull Group groupAddress, @NonNull Group groupEmail, @NonNull Group groupSendPost,
      @NonNull SettingItemView itemInvoiceBody, @NonNull SettingItemView itemInvoiceInfo,
      @NonNull SettingItemView itemInvoiceMoney, @NonNull SettingItemView itemInvoiceTitle,
      @NonNull SettingItemView itemInvoiceType, @NonNull CashierItemView itemSf,
      @NonNull CashierItemView itemYz, @NonNull ImageView ivCameraLetterOfAttorney,
      @NonNull ImageView ivCameraQualificationCertificate,
      @NonNull ImageView ivDeleteLetterOfAttorney,
      @NonNull ImageView ivDeleteQualificationCertificate, @NonNull ImageView ivLocation,
      @NonNull ShapeableImageView sivLetterOfAttorney,
      @NonNull ShapeableImageView sivQualificationCertificate, @NonNull TitleView titleView,
      @NonNull TextView tvLetterOfAttorney, @NonNull TextView tvNote,
      @NonNull TextView tvPicUpload, @NonNull TextView tvSendByPost,
      @NonNull TextView tvTootleMoney, @NonNull TextView tvUnit,
      @NonNull TextView tvUploadAppendix, @NonNull TextView view21, @NonNull TextView view22,
      @NonNull View view23, @NonNull View view24, @NonNull View view25, @NonNull TextView view26) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.clDate = clDate;
    this.clInfo = clInfo;
    this.clUpload = clUpload;
    this.etEmail = etEmail;
    this.etLocation = etLocation;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etNote = etNote;
    this.frameLayout = frameLayout;
    this.groupAddress = groupAddress;
    this.groupEmail = groupEmail;
    this.groupSendPost = groupSendPost;
    this.itemInvoiceBody = itemInvoiceBody;
    this.itemInvoiceInfo = itemInvoiceInfo;
    this.itemInvoiceMoney = itemInvoiceMoney;
    this.itemInvoiceTitle = itemInvoiceTitle;
    this.itemInvoiceType = itemInvoiceType;
    this.itemSf = itemSf;
    this.itemYz = itemYz;
    this.ivCameraLetterOfAttorney = ivCameraLetterOfAttorney;
    this.ivCameraQualificationCertificate = ivCameraQualificationCertificate;
    this.ivDeleteLetterOfAttorney = ivDeleteLetterOfAttorney;
    this.ivDeleteQualificationCertificate = ivDeleteQualificationCertificate;
    this.ivLocation = ivLocation;
    this.sivLetterOfAttorney = sivLetterOfAttorney;
    this.sivQualificationCertificate = sivQualificationCertificate;
    this.titleView = titleView;
    this.tvLetterOfAttorney = tvLetterOfAttorney;
    this.tvNote = tvNote;
    this.tvPicUpload = tvPicUpload;
    this.tvSendByPost = tvSendByPost;
    this.tvTootleMoney = tvTootleMoney;
    this.tvUnit = tvUnit;
    this.tvUploadAppendix = tvUploadAppendix;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
    this.view26 = view26;
  }

  /**
   * Returns the same object bind received, cast to ConstraintLayout, so it is the top of the
   * inflated layout and not any parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. The root's layout parameters from the XML are
   * not resolved against a parent here, so whoever adds the root to a container decides how it is
   * laid out.
   */
  @NonNull
  public static ActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then adds the root itself below. Because
    // of this the inflater returns the layout's own root rather than parent, and that root is what
    // bind needs. A non-null parent is still used to build layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_invoice_apply, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not parent, so lookups stay inside this layout even after it
    // has been added to parent.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout elsewhere, as well as one from inflate. The
   * order of the steps below fixes which failure is reported.
   */
  @NonNull
  public static ActivityInvoiceApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that it still holds the last attempted id after
    // a break. Each lookup sets it just before searching, so on failure it names exactly the view
    // that was not found.
    missingId: {
      // Lookups run in field order and stop at the first failure. If several ids are absent, only
      // the earliest one in this sequence is reported.
      id = R.id.btn_apply;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches. The result is assigned to the declared type, so a view with the right id but an
      // unrelated class fails with a ClassCastException rather than a null.
      JsCommonButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cl_date;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_upload;
      ConstraintLayout clUpload = ViewBindings.findChildViewById(rootView, id);
      if (clUpload == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      // frameLayout must be a ConstraintLayout, because the assignment casts the found view to
      // that type.
      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.group_address;
      Group groupAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.group_email;
      Group groupEmail = ViewBindings.findChildViewById(rootView, id);
      if (groupEmail == null) {
        break missingId;
      }

      id = R.id.group_send_post;
      Group groupSendPost = ViewBindings.findChildViewById(rootView, id);
      if (groupSendPost == null) {
        break missingId;
      }

      id = R.id.item_invoice_body;
      SettingItemView itemInvoiceBody = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceBody == null) {
        break missingId;
      }

      id = R.id.item_invoice_info;
      SettingItemView itemInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.item_invoice_money;
      SettingItemView itemInvoiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.item_invoice_title;
      SettingItemView itemInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.item_invoice_type;
      SettingItemView itemInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceType == null) {
        break missingId;
      }

      id = R.id.item_sf;
      CashierItemView itemSf = ViewBindings.findChildViewById(rootView, id);
      if (itemSf == null) {
        break missingId;
      }

      id = R.id.item_yz;
      CashierItemView itemYz = ViewBindings.findChildViewById(rootView, id);
      if (itemYz == null) {
        break missingId;
      }

      id = R.id.iv_camera_letter_of_attorney;
      ImageView ivCameraLetterOfAttorney = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraLetterOfAttorney == null) {
        break missingId;
      }

      id = R.id.iv_camera_qualification_certificate;
      ImageView ivCameraQualificationCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraQualificationCertificate == null) {
        break missingId;
      }

      id = R.id.iv_delete_letter_of_attorney;
      ImageView ivDeleteLetterOfAttorney = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLetterOfAttorney == null) {
        break missingId;
      }

      id = R.id.iv_delete_qualification_certificate;
      ImageView ivDeleteQualificationCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteQualificationCertificate == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.siv_letter_of_attorney;
      ShapeableImageView sivLetterOfAttorney = ViewBindings.findChildViewById(rootView, id);
      if (sivLetterOfAttorney == null) {
        break missingId;
      }

      id = R.id.siv_qualification_certificate;
      ShapeableImageView sivQualificationCertificate = ViewBindings.findChildViewById(rootView, id);
      if (sivQualificationCertificate == null) {
        break missingId;
      }

      // titleView is a required child like the others, so a layout without this id fails here,
      // before any TextView lookup below runs.
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_letter_of_attorney;
      TextView tvLetterOfAttorney = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterOfAttorney == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_pic_upload;
      TextView tvPicUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvPicUpload == null) {
        break missingId;
      }

      id = R.id.tv_send_by_post;
      TextView tvSendByPost = ViewBindings.findChildViewById(rootView, id);
      if (tvSendByPost == null) {
        break missingId;
      }

      id = R.id.tv_tootle_money;
      TextView tvTootleMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTootleMoney == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_upload_appendix;
      TextView tvUploadAppendix = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAppendix == null) {
        break missingId;
      }

      // view21 through view26 are checked like the rest. Each one is required, so removing one
      // from the layout makes bind throw even if no code reads that field.
      id = R.id.view21;
      TextView view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view22;
      TextView view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      TextView view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      // Reached only when all 41 lookups have succeeded. The cast of rootView to ConstraintLayout
      // happens only here, after every lookup, so a root of another type fails with
      // ClassCastException even though all of its children were found.
      return new ActivityInvoiceApplyBinding((ConstraintLayout) rootView, btnApply, clDate, clInfo,
          clUpload, etEmail, etLocation, etMobile, etName, etNote, frameLayout, groupAddress,
          groupEmail, groupSendPost, itemInvoiceBody, itemInvoiceInfo, itemInvoiceMoney,
          itemInvoiceTitle, itemInvoiceType, itemSf, itemYz, ivCameraLetterOfAttorney,
          ivCameraQualificationCertificate, ivDeleteLetterOfAttorney,
          ivDeleteQualificationCertificate, ivLocation, sivLetterOfAttorney,
          sivQualificationCertificate, titleView, tvLetterOfAttorney, tvNote, tvPicUpload,
          tvSendByPost, tvTootleMoney, tvUnit, tvUploadAppendix, view21, view22, view23, view24,
          view25, view26);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name. For example, if et_email is the first id not found, the first four lookups succeed, id
    // holds R.id.et_email, and the message ends in id/et_email. If the id has no name in
    // rootView's resources, getResourceName throws Resources.NotFoundException instead of reaching
    // the next line.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, since every field is declared @NonNull. bind must
    // therefore be given a tree that contains every one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
