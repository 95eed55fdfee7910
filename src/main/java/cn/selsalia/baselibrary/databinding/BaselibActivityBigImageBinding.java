/*
 * Holds the image viewer's layout: a FrameLayout root with an image pager and a counter text.
 * BigImageActivity and BigImageListActivity get it through BaseActivity, which calls the
 * three-argument inflate reflectively.
 */
package cn.selsalia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.baselibrary.R;

public final class BaselibActivityBigImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpImage;

  @NonNull
  public final TextView tvIndicator;

  private BaselibActivityBigImageBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 vpImage, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.vpImage = vpImage;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibActivityBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false in this call, so the layout's own root comes back, with the parent
    // supplying only layout params; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.baselib_activity_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibActivityBigImageBinding bind(@NonNull View rootView) {
    // Casting a root that is not a FrameLayout throws; each child is looked up once by its id.
    return new BaselibActivityBigImageBinding((FrameLayout) rootView, rootView.findViewById(R.id.vp_image), rootView.findViewById(R.id.tv_indicator));
  }
}
