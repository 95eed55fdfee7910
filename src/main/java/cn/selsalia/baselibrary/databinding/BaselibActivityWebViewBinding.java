/*
 * Holds a LinearLayout root with a TitleView and a WebView, each looked up by id once in bind. An
 * activity typed with this binding gets it from BaseActivity, which reflectively calls the
 * three-argument inflate with no parent.
 */
package cn.selsalia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.baselibrary.R;
import cn.selsalia.baselibrary.view.TitleView;

public final class BaselibActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final WebView webView;

  private BaselibActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, matching what inflateBinding passes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind; the parent only supplies layout
    // params before addView attaches it.
    View root = inflater.inflate(R.layout.baselib_activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibActivityWebViewBinding bind(@NonNull View rootView) {
    // Casting a root that is not a LinearLayout throws.
    return new BaselibActivityWebViewBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_view), rootView.findViewById(R.id.web_view));
  }
}
