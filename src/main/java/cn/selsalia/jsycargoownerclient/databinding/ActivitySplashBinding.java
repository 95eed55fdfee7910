/*
 * Binds the splash layout, whose root is itself the only bound view. bind does no child lookup: it
 * checks rootView for null, casts it to FrameLayout, and stores that one object as both the root
 * and splash.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.jsycargoownerclient.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splash;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splash) {
    this.rootView = rootView;
    this.splash = splash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With no lookup to fail first, this explicit check turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException; splash and rootView end
    // up as the same object.
    FrameLayout splash = (FrameLayout) rootView;

    return new ActivitySplashBinding((FrameLayout) rootView, splash);
  }
}
