/*
 * Collects the twelve views of the authentication-state layout, under a ConstraintLayout root,
 * into one object of final fields. Bind is the single place instances are made. It resolves each
 * id in the same order as the fields, stops at the first null and throws with that id's resource
 * name. Both inflate overloads end by calling bind on the newly inflated root.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityAuthenticationStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clState;

  /**
   * Bound as a plain View, so any view class with id driver1 satisfies the lookup, and only the
   * null check can fail for it.
   */
  @NonNull
  public final View driver1;

  @NonNull
  public final ImageView ivAuthState;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final TextView tvCheckInfo;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  @NonNull
  public final TextView view4;

  /**
   * Private; the only caller is bind, after all twelve views have passed their null checks.
   */
  private ActivityAuthenticationStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clState, @NonNull View driver1, @NonNull ImageView ivAuthState,
      @NonNull ImageView ivLogo, @NonNull TitleView titleView, @NonNull TextView tvCardId,
      @NonNull TextView tvCheckInfo, @NonNull TextView tvState, @NonNull TextView tvUserName,
      @NonNull TextView view2, @NonNull TextView view3, @NonNull TextView view4) {
    this.rootView = rootView;
    this.clState = clState;
    this.driver1 = driver1;
    this.ivAuthState = ivAuthState;
    this.ivLogo = ivLogo;
    this.titleView = titleView;
    this.tvCardId = tvCardId;
    this.tvCheckInfo = tvCheckInfo;
    this.tvState = tvState;
    this.tvUserName = tvUserName;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not in any
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent. Attaching, if asked
    // for, is done separately on the next line.
    View root = inflater.inflate(R.layout.activity_authentication_state, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_state;
      ConstraintLayout clState = ViewBindings.findChildViewById(rootView, id);
      if (clState == null) {
        break missingId;
      }

      id = R.id.driver1;
      View driver1 = ViewBindings.findChildViewById(rootView, id);
      if (driver1 == null) {
        break missingId;
      }

      id = R.id.iv_auth_state;
      // An ImageView is required. A view with this id that is not an ImageView throws
      // ClassCastException on this assignment rather than reaching the break.
      ImageView ivAuthState = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthState == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_check_info;
      TextView tvCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInfo == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view2;
      // view2, view3 and view4 are checked last. If tv_state and view3 are both missing, the break
      // at tv_state ends the search and only tv_state is named.
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      TextView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so a root that is not a ConstraintLayout throws
      // ClassCastException even though every child lookup succeeded.
      return new ActivityAuthenticationStateBinding((ConstraintLayout) rootView, clState, driver1,
          ivAuthState, ivLogo, titleView, tvCardId, tvCheckInfo, tvState, tvUserName, view2, view3,
          view4);
    }
    // Reports the resource name of the id that failed, e.g.
    // cn.selsalia.jsycargoownerclient:id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops bind with NullPointerException instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
