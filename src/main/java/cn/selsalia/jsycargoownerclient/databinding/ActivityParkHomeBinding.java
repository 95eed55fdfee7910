package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

import com.youth.banner.Banner;

/**
 * Holds the views of R.layout.activity_park_home. Every field is assigned once and is never null
 * afterwards. bind throws before building an instance with a missing view, so a half-filled
 * binding never exists.
 */
public final class ActivityParkHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * This is a child ConstraintLayout found by R.id.constraintLayout. It is a separate view from
   * the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageFilterView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContactMobile;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvParkDes;

  @NonNull
  public final TextView tvParkDesName;

  @NonNull
  public final TextView tvTitle;

  /**
   * view23 and view24 only need to be plain Views, so any view type with those ids satisfies bind.
   */
  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  private ActivityParkHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageFilterView ivBack,
      @NonNull ImageView ivCall, @NonNull ImageView ivLogo, @NonNull TextView tvAddress,
      @NonNull TextView tvCompanyName, @NonNull TextView tvContactMobile,
      @NonNull TextView tvContactName, @NonNull TextView tvParkDes,
      @NonNull TextView tvParkDesName, @NonNull TextView tvTitle, @NonNull View view23,
      @NonNull View view24) {
    this.rootView = rootView;
    this.banner = banner;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivLogo = ivLogo;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvContactMobile = tvContactMobile;
    this.tvContactName = tvContactName;
    this.tvParkDes = tvParkDes;
    this.tvParkDesName = tvParkDesName;
    this.tvTitle = tvTitle;
    this.view23 = view23;
    this.view24 = view24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityParkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout root is returned and bound. With true,
    // inflate would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_park_home, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id below rootView. The first one not found ends the lookup, and
   * the method throws NullPointerException naming that id.
   */
  @NonNull
  public static ActivityParkHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageFilterView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contact_mobile;
      TextView tvContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMobile == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_park_des;
      TextView tvParkDes = ViewBindings.findChildViewById(rootView, id);
      if (tvParkDes == null) {
        break missingId;
      }

      id = R.id.tv_park_des_name;
      TextView tvParkDesName = ViewBindings.findChildViewById(rootView, id);
      if (tvParkDesName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityParkHomeBinding((ConstraintLayout) rootView, banner, constraintLayout,
          ivBack, ivCall, ivLogo, tvAddress, tvCompanyName, tvContactMobile, tvContactName,
          tvParkDes, tvParkDesName, tvTitle, view23, view24);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
