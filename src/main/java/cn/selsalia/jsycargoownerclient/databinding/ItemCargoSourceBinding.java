/*
 * Binds the item_cargo_source layout: a ConstraintLayout root, which also fills clRecommendLine,
 * plus four labels, tv_cargo_spec_info, tv_company_name, tv_create_time and tv_receive_city.
 * Callers either use inflate, which inflates detached, optionally attaches and then calls bind, or
 * call bind on a tree they already have. bind resolves the labels in that order and stops at the
 * first absent one with a NullPointerException that names it.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class ItemCargoSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout clRecommendLine;

  @NonNull
  public final TextView tvCargoSpecInfo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvReceiveCity;

  private ItemCargoSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendLine, @NonNull TextView tvCargoSpecInfo,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvReceiveCity) {
    this.rootView = rootView;
    this.clRecommendLine = clRecommendLine;
    this.tvCargoSpecInfo = tvCargoSpecInfo;
    this.tvCompanyName = tvCompanyName;
    this.tvCreateTime = tvCreateTime;
    this.tvReceiveCity = tvReceiveCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCargoSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCargoSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row itself. The attach step below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_cargo_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCargoSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than found among its children, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clRecommendLine = (ConstraintLayout) rootView;

      id = R.id.tv_cargo_spec_info;
      // A match that is not a TextView throws ClassCastException at this assignment instead of
      // breaking out.
      TextView tvCargoSpecInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoSpecInfo == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_receive_city;
      TextView tvReceiveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCity == null) {
        break missingId;
      }

      return new ItemCargoSourceBinding((ConstraintLayout) rootView, clRecommendLine,
          tvCargoSpecInfo, tvCompanyName, tvCreateTime, tvReceiveCity);
    }
    // id still holds the id of the failed lookup, so the message names it, for example
    // cn.selsalia.jsycargoownerclient:id/tv_create_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
