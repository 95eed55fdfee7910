/*
 * Binds the special-line home layout, whose root is a MotionLayout, to typed references for its
 * banner, company and line panels, price rows, counters, tabs and pager. inflate builds the tree
 * from the layout resource and passes it to bind. bind walks 31 child lookups in the order
 * written, stops at the first null and throws a NullPointerException naming that id. Only when
 * every lookup succeeds does it call the private constructor. The root is stored twice, as
 * rootView and as constraintLayout4, and getRoot returns it for the caller to place on screen.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsycargoownerclient.R;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Every public field is final and set once in the constructor, so a binding never changes which
 * views it points at; inflating the layout again needs a new binding.
 */
public final class ActivitySpecialLineHomeBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final JsCommonButton btnOrder;

  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final ConstraintLayout clLine;

  /**
   * The same MotionLayout object as rootView, not a separate child. bind takes it from the root
   * itself, so it has no missing-view check.
   */
  @NonNull
  public final MotionLayout constraintLayout4;

  @NonNull
  public final RelativeLayout flOrder;

  /**
   * Typed ImageFilterView rather than ImageView, so the iv_back element must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivBack;

  @NonNull
  public final ImageView ivIsSign;

  @NonNull
  public final ImageView ivLogoCompany;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Typed as plain View, so any widget carrying the placeholder_view id satisfies the lookup.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final RatingBar rbScore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCorrectProblem;

  @NonNull
  public final TextView tvDeliverCity;

  @NonNull
  public final TextView tvHomePage;

  @NonNull
  public final TextView tvPaoPrice;

  @NonNull
  public final TextView tvPeriodOfTime;

  @NonNull
  public final TextView tvPiecePrice;

  @NonNull
  public final TextView tvReceiveCity;

  @NonNull
  public final TextView tvSmsVolumeCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransferCity;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final TextView tvWeightPrice;

  /**
   * Typed TextView, while view12 and view13 are ImageView. Changing the element type under any of
   * these ids needs a matching change here, in the constructor and in bind.
   */
  @NonNull
  public final TextView view11;

  @NonNull
  public final ImageView view12;

  @NonNull
  public final ImageView view13;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * rootView and constraintLayout4 arrive as the same object when called from bind, which passes
   * the root for both.
   */
  private ActivitySpecialLineHomeBinding(@NonNull MotionLayout rootView, @NonNull Banner banner,
      @NonNull JsCommonButton btnOrder, @NonNull ConstraintLayout clCompany,
      @NonNull ConstraintLayout clLine, @NonNull MotionLayout constraintLayout4,
      @NonNull RelativeLayout flOrder, @NonNull ImageFilterView ivBack,
      @NonNull ImageView ivIsSign, @NonNull ImageView ivLogoCompany, @NonNull LinearLayout llPrice,
      @NonNull View placeholderView, @NonNull RatingBar rbScore, @NonNull TabLayout tabLayout,
      @NonNull TextView textView22, @NonNull TextView tvBrowseNum, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCorrectProblem, @NonNull TextView tvDeliverCity,
      @NonNull TextView tvHomePage, @NonNull TextView tvPaoPrice, @NonNull TextView tvPeriodOfTime,
      @NonNull TextView tvPiecePrice, @NonNull TextView tvReceiveCity,
      @NonNull TextView tvSmsVolumeCount, @NonNull TextView tvTitle,
      @NonNull TextView tvTransferCity, @NonNull TextView tvViewsCount,
      @NonNull TextView tvWeightPrice, @NonNull TextView view11, @NonNull ImageView view12,
      @NonNull ImageView view13, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnOrder = btnOrder;
    this.clCompany = clCompany;
    this.clLine = clLine;
    this.constraintLayout4 = constraintLayout4;
    this.flOrder = flOrder;
    this.ivBack = ivBack;
    this.ivIsSign = ivIsSign;
    this.ivLogoCompany = ivLogoCompany;
    this.llPrice = llPrice;
    this.placeholderView = placeholderView;
    this.rbScore = rbScore;
    this.tabLayout = tabLayout;
    this.textView22 = textView22;
    this.tvBrowseNum = tvBrowseNum;
    this.tvCompanyName = tvCompanyName;
    this.tvCorrectProblem = tvCorrectProblem;
    this.tvDeliverCity = tvDeliverCity;
    this.tvHomePage = tvHomePage;
    this.tvPaoPrice = tvPaoPrice;
    this.tvPeriodOfTime = tvPeriodOfTime;
    this.tvPiecePrice = tvPiecePrice;
    this.tvReceiveCity = tvReceiveCity;
    this.tvSmsVolumeCount = tvSmsVolumeCount;
    this.tvTitle = tvTitle;
    this.tvTransferCity = tvTransferCity;
    this.tvViewsCount = tvViewsCount;
    this.tvWeightPrice = tvWeightPrice;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.viewpager = viewpager;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to MotionLayout, so callers can use
   * MotionLayout methods on the result without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static ActivitySpecialLineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false, which lets it supply layout params for
   * the root without adding it. addView then attaches the root only when attachToParent is true,
   * and in that case a null parent throws NullPointerException. When inflation succeeds the tree
   * always goes through bind, so a missing view fails at inflation time rather than on first use.
   */
  @NonNull
  public static ActivitySpecialLineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_special_line_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MotionLayout, since both the constraintLayout4 step and the final
   * constructor call cast it. Lookups run from banner to viewpager in the order below; if tv_title
   * and viewpager were both missing, only tv_title would be named.
   */
  @NonNull
  public static ActivitySpecialLineHomeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on any break, it still holds the id that came
      // back null.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_order;
      JsCommonButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.cl_company;
      ConstraintLayout clCompany = ViewBindings.findChildViewById(rootView, id);
      if (clCompany == null) {
        break missingId;
      }

      id = R.id.cl_line;
      ConstraintLayout clLine = ViewBindings.findChildViewById(rootView, id);
      if (clLine == null) {
        break missingId;
      }

      // No lookup here: the root itself is reused. This cast throws ClassCastException if the
      // layout root is not a MotionLayout, and it does so before fl_order or any later id is
      // checked.
      MotionLayout constraintLayout4 = (MotionLayout) rootView;

      id = R.id.fl_order;
      RelativeLayout flOrder = ViewBindings.findChildViewById(rootView, id);
      if (flOrder == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageFilterView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_is_sign;
      ImageView ivIsSign = ViewBindings.findChildViewById(rootView, id);
      if (ivIsSign == null) {
        break missingId;
      }

      id = R.id.iv_logo_company;
      ImageView ivLogoCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoCompany == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rb_score;
      RatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tv_browse_num;
      TextView tvBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNum == null) {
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

      id = R.id.tv_deliver_city;
      TextView tvDeliverCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverCity == null) {
        break missingId;
      }

      id = R.id.tv_home_page;
      TextView tvHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tv_pao_price;
      TextView tvPaoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaoPrice == null) {
        break missingId;
      }

      id = R.id.tv_period_of_time;
      TextView tvPeriodOfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodOfTime == null) {
        break missingId;
      }

      id = R.id.tv_piece_price;
      TextView tvPiecePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPiecePrice == null) {
        break missingId;
      }

      id = R.id.tv_receive_city;
      TextView tvReceiveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCity == null) {
        break missingId;
      }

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

      id = R.id.tv_transfer_city;
      TextView tvTransferCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferCity == null) {
        break missingId;
      }

      id = R.id.tv_viewsCount;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      id = R.id.tv_weight_price;
      TextView tvWeightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightPrice == null) {
        break missingId;
      }

      // findChildViewById is generic, so the TextView type is enforced by a cast at this
      // assignment and not by the lookup itself.
      id = R.id.view11;
      TextView view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      ImageView view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      ImageView view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. rootView is passed as the root and again,
      // through constraintLayout4, as the MotionLayout field.
      return new ActivitySpecialLineHomeBinding((MotionLayout) rootView, banner, btnOrder,
          clCompany, clLine, constraintLayout4, flOrder, ivBack, ivIsSign, ivLogoCompany, llPrice,
          placeholderView, rbScore, tabLayout, textView22, tvBrowseNum, tvCompanyName,
          tvCorrectProblem, tvDeliverCity, tvHomePage, tvPaoPrice, tvPeriodOfTime, tvPiecePrice,
          tvReceiveCity, tvSmsVolumeCount, tvTitle, tvTransferCity, tvViewsCount, tvWeightPrice,
          view11, view12, view13, viewpager);
    }
    // Only a break gets here. getResourceName turns the numeric id into its package:type/name
    // form, so the message points at the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
