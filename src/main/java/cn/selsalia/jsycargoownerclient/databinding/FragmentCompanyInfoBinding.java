/*
 * Binds the company-info layout, a LinearLayout root holding three ImageViews, a RecyclerView and
 * five TextViews, each kept in a final field. inflate creates the view tree and passes it to bind.
 * bind resolves the nine ids in a fixed order and either builds the holder or throws, naming the
 * first id it could not find. No field is ever reassigned, so every view read from an instance
 * belongs to the tree that was given to bind.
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

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.fragment_company_info.
 */
public final class FragmentCompanyInfoBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the view the fragment should use as its content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final RecyclerView rvPicture;

  /**
   * The name is used exactly as the layout id gives it, and bind still requires this view, so a
   * layout without that id makes bind throw.
   */
  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The arguments come in the same order as the lookups in bind, which passes them straight
   * through.
   */
  private FragmentCompanyInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLocation,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPhone, @NonNull RecyclerView rvPicture,
      @NonNull TextView textView8, @NonNull TextView tvAddress, @NonNull TextView tvCompanyInfo,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.ivLogo = ivLogo;
    this.ivPhone = ivPhone;
    this.rvPicture = rvPicture;
    this.textView8 = textView8;
    this.tvAddress = tvAddress;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflate(inflater, null, false): no parent layout parameters apply and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true, the root is
    // added by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Only a break reaches the code after this block, because the success path returns from inside
    // it.
    missingId: {
      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      // The RecyclerView is found like any other child. No adapter or layout manager is set here,
      // so the caller must supply both.
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_info;
      TextView tvCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // This runs only after all nine lookups return non-null, which keeps every NonNull field
      // non-null.
      return new FragmentCompanyInfoBinding((LinearLayout) rootView, ivLocation, ivLogo, ivPhone,
          rvPicture, textView8, tvAddress, tvCompanyInfo, tvName, tvPhone);
    }
    // For example, if iv_logo and tv_phone are both missing, id holds iv_logo's id here, because
    // its lookup runs first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
