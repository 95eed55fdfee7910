/*
 * Holds a LinearLayout root with a TitleView and a VideoView, found once by id when bound. An
 * activity typed with this binding gets it from BaseActivity, which reflectively calls the
 * three-argument inflate with no parent and attach false.
 */
package cn.selsalia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.baselibrary.R;
import cn.selsalia.baselibrary.view.TitleView;

public final class BaselibActivityVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final VideoView videoView;

  private BaselibActivityVideoViewBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, the same arguments inflateBinding passes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false here so the inflated root, not the parent, is returned; addView attaches
    // it afterwards when asked.
    View root = inflater.inflate(R.layout.baselib_activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibActivityVideoViewBinding bind(@NonNull View rootView) {
    // Casting a root that is not a LinearLayout throws ClassCastException.
    return new BaselibActivityVideoViewBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_view), rootView.findViewById(R.id.video_view));
  }
}
