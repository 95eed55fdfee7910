/*
 * Gives typed access to the views of the activity_good_specs layout, so screen code can reach them
 * without its own findViewById calls. Both inflate methods build the view tree and then hand it to
 * bind, which can also be called directly on a tree inflated elsewhere. bind looks up thirty-eight
 * child views by id in a fixed order and passes them, with the root, to the private constructor.
 * If any lookup fails, bind stops at the first missing view and throws, so a binding is only ever
 * returned with every reference filled.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.ItemInformationView;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.SettingItemView;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * An instance can only come from bind, since the constructor is private, and every field below is
 * final and set exactly once there. So after construction the references never change, though the
 * views they point to stay mutable.
 */
public final class ActivityGoodSpecsBinding implements ViewBinding {
  /**
   * The top of the inflated tree, cast to ConstraintLayout in bind. It is kept private and exposed
   * only through getRoot so that the ViewBinding contract is the single way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child view found under the matching id in bind. For example,
   * btnCancel comes from R.id.btn_cancel and itemTootlePrice from R.id.item_tootle_price, spelling
   * kept as it stands.
   */
  @NonNull
  public final JsCommonButton btnCancel;

  @NonNull
  public final JsCommonButton btnConfirm;

  @NonNull
  public final JsCommonButton btnPayDiff;

  @NonNull
  public final ConstraintLayout clPicture;

  @NonNull
  public final FrameLayout flNext;

  /**
   * These three field types come from the base library rather than the platform, so their
   * behaviour is defined there. bind only checks that a view with the id exists and relies on the
   * declared type matching the layout.
   */
  @NonNull
  public final SettingItemView itemBackMoney;

  @NonNull
  public final ItemInformationView itemGoodName;

  @NonNull
  public final ItemInformationView itemGoodNum;

  @NonNull
  public final ItemInformationView itemGoodVolume;

  @NonNull
  public final ItemInformationView itemGoodWeight;

  @NonNull
  public final ItemInformationView itemPackagingMethod;

  @NonNull
  public final SettingItemView itemReplenishMoney;

  @NonNull
  public final SettingItemView itemTootlePrice;

  @NonNull
  public final SettingItemView itemUpdateMoney;

  @NonNull
  public final ImageView ivPictureClose;

  @NonNull
  public final ImageView ivSelectUnit;

  @NonNull
  public final ImageView ivVideoCamera;

  @NonNull
  public final LinearLayout llCorrectPrice;

  @NonNull
  public final LinearLayout llCorrectPriceBtn;

  @NonNull
  public final NestedScrollView nvView;

  @NonNull
  public final RecyclerView rvGoodPicture;

  @NonNull
  public final RecyclerView rvSpecs;

  @NonNull
  public final ShapeableImageView sivVideo;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAddLine;

  @NonNull
  public final TextView tvGoodsPicture;

  @NonNull
  public final TextView tvGoodsVideo;

  @NonNull
  public final TextView tvGoodsVideoAndPic;

  @NonNull
  public final TextView tvPictureNum;

  @NonNull
  public final TextView tvRemind1;

  @NonNull
  public final TextView tvRemind2;

  @NonNull
  public final TextView tvRemind3;

  @NonNull
  public final TextView tvRemind4;

  @NonNull
  public final TextView tvSearchContraband;

  @NonNull
  public final TextView tvStarVideo;

  @NonNull
  public final TextView tvVideoNum;

  @NonNull
  public final TextView tvVideoRemind;

  @NonNull
  public final TextView tvVideoUpload;

  private ActivityGoodSpecsBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnCancel, @NonNull JsCommonButton btnConfirm,
      @NonNull JsCommonButton btnPayDiff, @NonNull ConstraintLayout clPicture,
      @NonNull FrameLayout flNext, @NonNull SettingItemView itemBackMoney,
      @NonNull ItemInformationView itemGoodName, @NonNull ItemInformationView itemGoodNum,
      @NonNull ItemInformationView itemGoodVolume, @NonNull ItemInformationView itemGoodWeight,
      @NonNull ItemInformationView itemPackagingMethod,
      @NonNull SettingItemView itemReplenishMoney, @NonNull SettingItemView itemTootlePrice,
      @NonNull SettingItemView itemUpdateMoney, @NonNull ImageView ivPictureClose,
      @NonNull ImageView ivSelectUnit, @NonNull ImageView ivVideoCamera,
      @NonNull LinearLayout llCorrectPrice, @NonNull LinearLayout llCorrectPriceBtn,
      @NonNull NestedScrollView nvView, @NonNull RecyclerView rvGoodPicture,
      @NonNull RecyclerView rvSpecs, @NonNull ShapeableImageView sivVideo,
      @NonNull TitleView titleView, @NonNull TextView tvAddLine, @NonNull TextView tvGoodsPicture,
      @NonNull TextView tvGoodsVideo, @NonNull TextView tvGoodsVideoAndPic,
      @NonNull TextView tvPictureNum, @NonNull TextView tvRemind1, @NonNull TextView tvRemind2,
      @NonNull TextView tvRemind3, @NonNull TextView tvRemind4,
      @NonNull TextView tvSearchContraband, @NonNull TextView tvStarVideo,
      @NonNull TextView tvVideoNum, @NonNull TextView tvVideoRemind, @NonNull TextView tvVideoUpload) {
    // Plain field-by-field assignment with no copying or validation. The argument order must match
    // the call in bind exactly, because many parameters share a type and a swap would compile
    // without error.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnPayDiff = btnPayDiff;
    this.clPicture = clPicture;
    this.flNext = flNext;
    this.itemBackMoney = itemBackMoney;
    this.itemGoodName = itemGoodName;
    this.itemGoodNum = itemGoodNum;
    this.itemGoodVolume = itemGoodVolume;
    this.itemGoodWeight = itemGoodWeight;
    this.itemPackagingMethod = itemPackagingMethod;
    this.itemReplenishMoney = itemReplenishMoney;
    this.itemTootlePrice = itemTootlePrice;
    this.itemUpdateMoney = itemUpdateMoney;
    this.ivPictureClose = ivPictureClose;
    this.ivSelectUnit = ivSelectUnit;
    this.ivVideoCamera = ivVideoCamera;
    this.llCorrectPrice = llCorrectPrice;
    this.llCorrectPriceBtn = llCorrectPriceBtn;
    this.nvView = nvView;
    this.rvGoodPicture = rvGoodPicture;
    this.rvSpecs = rvSpecs;
    this.sivVideo = sivVideo;
    this.titleView = titleView;
    this.tvAddLine = tvAddLine;
    this.tvGoodsPicture = tvGoodsPicture;
    this.tvGoodsVideo = tvGoodsVideo;
    this.tvGoodsVideoAndPic = tvGoodsVideoAndPic;
    this.tvPictureNum = tvPictureNum;
    this.tvRemind1 = tvRemind1;
    this.tvRemind2 = tvRemind2;
    this.tvRemind3 = tvRemind3;
    this.tvRemind4 = tvRemind4;
    this.tvSearchContraband = tvSearchContraband;
    this.tvStarVideo = tvStarVideo;
    this.tvVideoNum = tvVideoNum;
    this.tvVideoRemind = tvVideoRemind;
    this.tvVideoUpload = tvVideoUpload;
  }

  /**
   * Satisfies ViewBinding. It returns the same ConstraintLayout that bind received, so an activity
   * can pass it straight to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent yet, for example an activity building its content
   * view. It delegates with a null parent and attachToParent false, so the root comes back
   * detached and without parent-derived layout params.
   */
  @NonNull
  public static ActivityGoodSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it directly.
   */
  @NonNull
  public static ActivityGoodSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating lets LayoutInflater build layout params suited to that
    // parent. Passing false for attachment makes inflate return the layout's own root rather than
    // the parent, which bind needs because it casts that root.
    View root = inflater.inflate(R.layout.activity_good_specs, parent, false);
    // Adding the view by hand after inflation gives the same end state as attaching during
    // inflate. It also keeps root pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so any missing view in the layout surfaces as the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose subtree holds all thirty-eight ids
   * checked below. A different root type fails at the cast in the final return with a
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static ActivityGoodSpecsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so when a lookup returns null and the break jumps out of the
    // block, id still names the view that failed. That value is used after the block to build the
    // error text.
    missingId: {
      id = R.id.btn_cancel;
      // ViewBindings.findChildViewById searches below rootView, and the generic return is cast to
      // the variable's declared type. A view with the right id but a different class would fail
      // here with a ClassCastException rather than being reported as missing.
      JsCommonButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      // The checks run in this fixed order and stop at the first failure. For example, if both
      // btn_confirm and rv_specs were absent, btnCancel would be found, btnConfirm would be null,
      // and the message would name only btn_confirm.
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_pay_diff;
      JsCommonButton btnPayDiff = ViewBindings.findChildViewById(rootView, id);
      if (btnPayDiff == null) {
        break missingId;
      }

      id = R.id.cl_picture;
      ConstraintLayout clPicture = ViewBindings.findChildViewById(rootView, id);
      if (clPicture == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.item_back_money;
      SettingItemView itemBackMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemBackMoney == null) {
        break missingId;
      }

      id = R.id.item_good_name;
      ItemInformationView itemGoodName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodName == null) {
        break missingId;
      }

      id = R.id.item_good_num;
      ItemInformationView itemGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodNum == null) {
        break missingId;
      }

      id = R.id.item_good_volume;
      ItemInformationView itemGoodVolume = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodVolume == null) {
        break missingId;
      }

      id = R.id.item_good_weight;
      ItemInformationView itemGoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodWeight == null) {
        break missingId;
      }

      id = R.id.item_packaging_method;
      ItemInformationView itemPackagingMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemPackagingMethod == null) {
        break missingId;
      }

      id = R.id.item_replenish_money;
      SettingItemView itemReplenishMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemReplenishMoney == null) {
        break missingId;
      }

      id = R.id.item_tootle_price;
      SettingItemView itemTootlePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTootlePrice == null) {
        break missingId;
      }

      id = R.id.item_update_money;
      SettingItemView itemUpdateMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateMoney == null) {
        break missingId;
      }

      id = R.id.iv_picture_close;
      ImageView ivPictureClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureClose == null) {
        break missingId;
      }

      id = R.id.iv_select_unit;
      ImageView ivSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectUnit == null) {
        break missingId;
      }

      id = R.id.iv_video_camera;
      ImageView ivVideoCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCamera == null) {
        break missingId;
      }

      id = R.id.ll_correct_price;
      LinearLayout llCorrectPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectPrice == null) {
        break missingId;
      }

      id = R.id.ll_correct_price_btn;
      LinearLayout llCorrectPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectPriceBtn == null) {
        break missingId;
      }

      id = R.id.nv_view;
      NestedScrollView nvView = ViewBindings.findChildViewById(rootView, id);
      if (nvView == null) {
        break missingId;
      }

      id = R.id.rv_good_picture;
      RecyclerView rvGoodPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodPicture == null) {
        break missingId;
      }

      id = R.id.rv_specs;
      RecyclerView rvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecs == null) {
        break missingId;
      }

      id = R.id.siv_video;
      ShapeableImageView sivVideo = ViewBindings.findChildViewById(rootView, id);
      if (sivVideo == null) {
        break missingId;
      }

      // The id constant is R.id.titleView, not snake case like the others. The field name and
      // lookup still pair one to one, and a rename in the layout must be matched here.
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_add_line;
      TextView tvAddLine = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLine == null) {
        break missingId;
      }

      id = R.id.tv_goods_picture;
      TextView tvGoodsPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tv_goods_video;
      TextView tvGoodsVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsVideo == null) {
        break missingId;
      }

      id = R.id.tv_goods_video_and_pic;
      TextView tvGoodsVideoAndPic = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsVideoAndPic == null) {
        break missingId;
      }

      id = R.id.tv_picture_num;
      TextView tvPictureNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureNum == null) {
        break missingId;
      }

      id = R.id.tv_remind1;
      TextView tvRemind1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind1 == null) {
        break missingId;
      }

      id = R.id.tv_remind2;
      TextView tvRemind2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind2 == null) {
        break missingId;
      }

      id = R.id.tv_remind3;
      TextView tvRemind3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind3 == null) {
        break missingId;
      }

      id = R.id.tv_remind4;
      TextView tvRemind4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind4 == null) {
        break missingId;
      }

      id = R.id.tv_search_contraband;
      TextView tvSearchContraband = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContraband == null) {
        break missingId;
      }

      id = R.id.tv_star_video;
      TextView tvStarVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvStarVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_num;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      id = R.id.tv_video_remind;
      TextView tvVideoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRemind == null) {
        break missingId;
      }

      id = R.id.tv_video_upload;
      TextView tvVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoUpload == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups succeeded, so every argument is non-null. The
      // cast assumes the layout's root element is a ConstraintLayout.
      return new ActivityGoodSpecsBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnPayDiff, clPicture, flNext, itemBackMoney, itemGoodName, itemGoodNum, itemGoodVolume,
          itemGoodWeight, itemPackagingMethod, itemReplenishMoney, itemTootlePrice, itemUpdateMoney,
          ivPictureClose, ivSelectUnit, ivVideoCamera, llCorrectPrice, llCorrectPriceBtn, nvView,
          rvGoodPicture, rvSpecs, sivVideo, titleView, tvAddLine, tvGoodsPicture, tvGoodsVideo,
          tvGoodsVideoAndPic, tvPictureNum, tvRemind1, tvRemind2, tvRemind3, tvRemind4,
          tvSearchContraband, tvStarVideo, tvVideoNum, tvVideoRemind, tvVideoUpload);
    }
    // Only reached through a break, so id holds the failing lookup's id. getResourceName turns it
    // into the resource's full name, for example one ending in id/btn_pay_diff, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name. Callers that
    // catch it see the first missing view only, not a list of all of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
