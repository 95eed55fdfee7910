/*
 * Binds the activity_evaluate_list layout's TabLayout, TitleView and ViewPager2 to final fields.
 * Both inflate overloads feed bind, which looks up the three children by id in the order
 * tabLayout, titleView, viewpager. It either returns a binding holding them with the
 * ConstraintLayout root, or throws for the first one not found.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityEvaluateListBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TabLayout tabLayout;

  public final TitleView titleView;

  public final ViewPager2 viewpager;

  private ActivityEvaluateListBinding(ConstraintLayout rootView, TabLayout tabLayout,
      TitleView titleView, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEvaluateListBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityEvaluateListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_evaluate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEvaluateListBinding bind(View rootView) {
    // Tracks the current lookup so that, after a break, the error names the missing view; for
    // example, if only viewpager is absent, the message names viewpager.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityEvaluateListBinding((ConstraintLayout) rootView, tabLayout, titleView,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
