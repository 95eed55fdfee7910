/*
 * Holds typed references to the views of the activity_enterprise_auth_state layout so callers
 * reach them through fields instead of their own lookups. Both inflate methods end in bind, and
 * bind can also be called directly on an already inflated root. bind checks each required child id
 * in a fixed order and throws a NullPointerException naming the first absent one, so an instance
 * exists only when all nine view fields are filled. getRoot returns the same root view that bind
 * received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.ItemInformationView;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityEnterpriseAuthStateBinding implements ViewBinding {
  /**
   * Private and read through getRoot; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btn1;

  @NonNull
  public final JsCommonButton btn2;

  @NonNull
  public final JsCommonButton btn3;

  @NonNull
  public final ItemInformationView itemCompanyName;

  @NonNull
  public final ItemInformationView itemUnifiedSocialCreditCode;

  @NonNull
  public final ImageView ivAuthState;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAuthState;

  /**
   * Private so bind is the only way to build an instance, which keeps every field non-null.
   */
  private ActivityEnterpriseAuthStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btn1, @NonNull JsCommonButton btn2, @NonNull JsCommonButton btn3,
      @NonNull ItemInformationView itemCompanyName,
      @NonNull ItemInformationView itemUnifiedSocialCreditCode, @NonNull ImageView ivAuthState,
      @NonNull LinearLayout llState, @NonNull TitleView titleView, @NonNull TextView tvAuthState) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.itemCompanyName = itemCompanyName;
    this.itemUnifiedSocialCreditCode = itemUnifiedSocialCreditCode;
    this.ivAuthState = ivAuthState;
    this.llState = llState;
    this.titleView = titleView;
    this.tvAuthState = tvAuthState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseAuthStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseAuthStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive the root's layout
    // params from it yet still return the inflated root rather than the parent; attaching then
    // happens by hand. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_enterprise_auth_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseAuthStateBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break out of the labeled block it still holds the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn1;
      JsCommonButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      JsCommonButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      JsCommonButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.item_company_name;
      ItemInformationView itemCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyName == null) {
        break missingId;
      }

      id = R.id.item_unified_social_credit_code;
      ItemInformationView itemUnifiedSocialCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (itemUnifiedSocialCreditCode == null) {
        break missingId;
      }

      id = R.id.iv_auth_state;
      ImageView ivAuthState = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthState == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_auth_state;
      TextView tvAuthState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthState == null) {
        break missingId;
      }

      return new ActivityEnterpriseAuthStateBinding((ConstraintLayout) rootView, btn1, btn2, btn3,
          itemCompanyName, itemUnifiedSocialCreditCode, ivAuthState, llState, titleView,
          tvAuthState);
    }
    // Example: if btn1 and btn2 are found but btn3 is not, the block is left with id equal to
    // R.id.btn3, and the message ends with that id's full resource name in the form
    // package:id/btn3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
