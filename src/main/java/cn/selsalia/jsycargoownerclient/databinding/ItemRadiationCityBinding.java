/*
 * Holds typed references to the eleven required children of the item_radiation_city layout, plus
 * its ConstraintLayout root. Callers get an instance from inflate, which inflates the tree
 * detached and may add the root to a parent. They can also call bind on a view tree they already
 * hold. bind checks the children in the order ivIsSign through vie14 and reports only the first
 * absent id, so one broken layout gives one error even if several views are gone.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class ItemRadiationCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIsSign;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * A nested list. The binding only finds it and sets no adapter or layout manager, so the caller
   * has to supply both before rows appear.
   */
  @NonNull
  public final RecyclerView rvDeliverCity;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvCoverCity;

  @NonNull
  public final TextView tvDeliverCity;

  @NonNull
  public final TextView tvPaoPrice;

  @NonNull
  public final TextView tvPeriodOfTime;

  @NonNull
  public final TextView tvPiecePrice;

  @NonNull
  public final TextView tvWeightPrice;

  /**
   * Typed as a plain View, so a view of any class with id vie14 satisfies the lookup.
   */
  @NonNull
  public final View vie14;

  private ItemRadiationCityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIsSign,
      @NonNull LinearLayout llPrice, @NonNull RecyclerView rvDeliverCity,
      @NonNull TextView textView22, @NonNull TextView tvCoverCity, @NonNull TextView tvDeliverCity,
      @NonNull TextView tvPaoPrice, @NonNull TextView tvPeriodOfTime,
      @NonNull TextView tvPiecePrice, @NonNull TextView tvWeightPrice, @NonNull View vie14) {
    this.rootView = rootView;
    this.ivIsSign = ivIsSign;
    this.llPrice = llPrice;
    this.rvDeliverCity = rvDeliverCity;
    this.textView22 = textView22;
    this.tvCoverCity = tvCoverCity;
    this.tvDeliverCity = tvDeliverCity;
    this.tvPaoPrice = tvPaoPrice;
    this.tvPeriodOfTime = tvPeriodOfTime;
    this.tvPiecePrice = tvPiecePrice;
    this.tvWeightPrice = tvWeightPrice;
    this.vie14 = vie14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadiationCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached, and its layout_ attributes get no parent
    // to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadiationCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching;
    // attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.item_radiation_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadiationCityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_is_sign;
      ImageView ivIsSign = ViewBindings.findChildViewById(rootView, id);
      if (ivIsSign == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rv_deliver_city;
      RecyclerView rvDeliverCity = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliverCity == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tv_cover_city;
      TextView tvCoverCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverCity == null) {
        break missingId;
      }

      id = R.id.tv_deliver_city;
      TextView tvDeliverCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverCity == null) {
        break missingId;
      }

      // If this view and a later one such as vie14 are both absent, the break here means the error
      // names tv_pao_price and vie14 is never checked.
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

      id = R.id.tv_weight_price;
      TextView tvWeightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightPrice == null) {
        break missingId;
      }

      id = R.id.vie14;
      View vie14 = ViewBindings.findChildViewById(rootView, id);
      if (vie14 == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a wrong root type shows up as a
      // ClassCastException only once all eleven children are found.
      return new ItemRadiationCityBinding((ConstraintLayout) rootView, ivIsSign, llPrice,
          rvDeliverCity, textView22, tvCoverCity, tvDeliverCity, tvPaoPrice, tvPeriodOfTime,
          tvPiecePrice, tvWeightPrice, vie14);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
