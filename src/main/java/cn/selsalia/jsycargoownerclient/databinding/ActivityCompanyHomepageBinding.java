/*
 * Binds the views of the activity_company_homepage layout to typed fields, with a MotionLayout as
 * the root. inflate builds the tree from that layout and passes its root to bind. bind resolves
 * sixteen child views by id, in the order they are declared, and constructs the binding only if
 * all are found. The fields mix platform, AndroidX and third-party view types, such as Banner,
 * TabLayout, ViewPager2 and AndRatingBar. Each must match the type of the view the layout places
 * under that id.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selsalia.jsycargoownerclient.R;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import per.wsj.library.AndRatingBar;

/**
 * Every field is final and set once through the private constructor, so a binding's view
 * references never change.
 */
public final class ActivityCompanyHomepageBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * ivBack is an ImageFilterView while ivLogo is a plain ImageView. The layout must use a matching
   * type for each id, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCorrectProblem;

  @NonNull
  public final TextView tvSmsVolumeCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionCount;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private. Instances are produced only by bind, which has already rejected any missing view.
   */
  private ActivityCompanyHomepageBinding(@NonNull MotionLayout rootView, @NonNull Banner banner,
      @NonNull Button btnFollow, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageFilterView ivBack, @NonNull ImageView ivLogo, @NonNull AndRatingBar ratingBar,
      @NonNull RecyclerView rvLabel, @NonNull TabLayout tabLayout, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCorrectProblem, @NonNull TextView tvSmsVolumeCount,
      @NonNull TextView tvTitle, @NonNull TextView tvTransactionCount,
      @NonNull TextView tvViewsCount, @NonNull View view, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnFollow = btnFollow;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ratingBar = ratingBar;
    this.rvLabel = rvLabel;
    this.tabLayout = tabLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvCorrectProblem = tvCorrectProblem;
    this.tvSmsVolumeCount = tvSmsVolumeCount;
    this.tvTitle = tvTitle;
    this.tvTransactionCount = tvTransactionCount;
    this.tvViewsCount = tvViewsCount;
    this.view = view;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout are not applied
    // against any container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so bind is given the MotionLayout
    // root itself. A non-null parent only provides compatible layout parameters.
    View root = inflater.inflate(R.layout.activity_company_homepage, parent, false);
    if (attachToParent) {
      // Attaching happens here instead. A true attachToParent with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyHomepageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out jumps to the throw below with id still set to the failed lookup. For example,
    // if every view up to tv_correct_problem resolves but tv_smsVolumeCount does not, id is
    // R.id.tv_smsVolumeCount and the last five lookups never run.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageFilterView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_correct_problem;
      TextView tvCorrectProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectProblem == null) {
        break missingId;
      }

      // Mixed-case ids such as tv_smsVolumeCount are looked up and, on failure, reported exactly
      // as they are named in the resources.
      id = R.id.tv_smsVolumeCount;
      TextView tvSmsVolumeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVolumeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transactionCount;
      TextView tvTransactionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionCount == null) {
        break missingId;
      }

      id = R.id.tv_viewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a MotionLayout.
      return new ActivityCompanyHomepageBinding((MotionLayout) rootView, banner, btnFollow,
          constraintLayout, ivBack, ivLogo, ratingBar, rvLabel, tabLayout, tvCompanyName,
          tvCorrectProblem, tvSmsVolumeCount, tvTitle, tvTransactionCount, tvViewsCount, view,
          viewpager);
    }
    // getResourceName returns the package:id/name form, so a failure message ends in something
    // like id/tv_smsVolumeCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
