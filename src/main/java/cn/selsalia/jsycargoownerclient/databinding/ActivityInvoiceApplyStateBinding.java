/*
 * Binds R.layout.activity_invoice_apply_state, a screen whose root is a LinearLayout, to seven
 * typed child views: two buttons, a logo, a title and two texts. inflate delegates to bind, which
 * checks each child id in order, throws on the first one missing and otherwise builds an immutable
 * binding.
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

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Built only by bind, since the constructor is private; all fields are final.
 */
public final class ActivityInvoiceApplyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnIKnow;

  @NonNull
  public final JsCommonButton btnInfo;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as LinearLayout, so the element with id rl_search must be a LinearLayout or a
   * subclass, whatever its name suggests.
   */
  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvApplyDesc;

  @NonNull
  public final TextView tvApplyState;

  /**
   * Called only from bind once every view has been found.
   */
  private ActivityInvoiceApplyStateBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnIKnow, @NonNull JsCommonButton btnInfo, @NonNull ImageView ivLogo,
      @NonNull LinearLayout rlSearch, @NonNull TitleView titleView, @NonNull TextView tvApplyDesc,
      @NonNull TextView tvApplyState) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.btnInfo = btnInfo;
    this.ivLogo = ivLogo;
    this.rlSearch = rlSearch;
    this.titleView = titleView;
    this.tvApplyDesc = tvApplyDesc;
    this.tvApplyState = tvApplyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceApplyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceApplyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; attaching, when requested, happens by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_apply_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceApplyStateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // A failed lookup breaks here, leaving id set to the missing view's id for the error message.
    missingId: {
      id = R.id.btn_i_know;
      JsCommonButton btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.btn_info;
      JsCommonButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_apply_desc;
      TextView tvApplyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDesc == null) {
        break missingId;
      }

      id = R.id.tv_apply_state;
      TextView tvApplyState = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyState == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new ActivityInvoiceApplyStateBinding((LinearLayout) rootView, btnIKnow, btnInfo,
          ivLogo, rlSearch, titleView, tvApplyDesc, tvApplyState);
    }
    // getResourceName gives the readable name of the missing id, so a layout edit that drops any
    // of the seven views fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
