/*
 * Inflates or adopts the fragment_logout layout and keeps final, typed references to its three
 * required children, so callers do not repeat lookups. Both inflate overloads end in bind. bind
 * finds each child in a fixed order and builds the object only when all of them are present.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.fragment_logout, whose root must be a LinearLayout; bind throws when a view is absent.
 */
public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button btnNext;

  private FragmentLogoutBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull TextView tvContent, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvContent = tvContent;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still gives the root layout params from that
    // parent. Attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the absent view. For example,
    // with titleView and tv_content found but no btn_next, id ends as R.id.btn_next.
    missingId: {
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is any other type.
      return new FragmentLogoutBinding((LinearLayout) rootView, titleView, tvContent, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
