/*
 * Wraps the views of the activity_evaluate_detail layout in typed final fields so callers need no
 * repeated lookups. Either inflate overload builds the view tree from that layout and hands it to
 * bind. bind finds each of the ten required children by id, in field order, and constructs the
 * binding only when all of them are present. Otherwise it throws a NullPointerException naming the
 * first absent id. getRoot exposes the ConstraintLayout that bind received.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityEvaluateDetailBinding implements ViewBinding {

  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clOrderInfo;

  public final RatingBar rbScore;

  public final RecyclerView rvPicture;

  public final TitleView titleView;

  public final TextView tvCargoInfo;

  public final TextView tvLineInfo;

  public final TextView tvNote;

  public final TextView tvOrderNumber;

  public final TextView view30;

  public final TextView view31;

  /**
   * Private so instances come only from bind, which passes only views it has already checked to be
   * non-null.
   */
  private ActivityEvaluateDetailBinding(ConstraintLayout rootView, ConstraintLayout clOrderInfo,
      RatingBar rbScore, RecyclerView rvPicture, TitleView titleView, TextView tvCargoInfo,
      TextView tvLineInfo, TextView tvNote, TextView tvOrderNumber, TextView view30,
      TextView view31) {
    this.rootView = rootView;
    this.clOrderInfo = clOrderInfo;
    this.rbScore = rbScore;
    this.rvPicture = rvPicture;
    this.titleView = titleView;
    this.tvCargoInfo = tvCargoInfo;
    this.tvLineInfo = tvLineInfo;
    this.tvNote = tvNote;
    this.tvOrderNumber = tvOrderNumber;
    this.view30 = view30;
    this.view31 = view31;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEvaluateDetailBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityEvaluateDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false means the inflater only uses parent to build layout params, and attaching
    // happens on the next lines; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_evaluate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEvaluateDetailBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after an early exit from the block it still
    // identifies the missing view for the error below.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, so every failure
    // shares the one error path after it.
    missingId: {
      id = R.id.cl_order_info;
      ConstraintLayout clOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.rb_score;
      RatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cargo_info;
      TextView tvCargoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoInfo == null) {
        break missingId;
      }

      id = R.id.tv_line_info;
      TextView tvLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineInfo == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.view30;
      TextView view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      id = R.id.view31;
      TextView view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      // Reached only if every lookup above found a view.
      return new ActivityEvaluateDetailBinding((ConstraintLayout) rootView, clOrderInfo, rbScore,
          rvPicture, titleView, tvCargoInfo, tvLineInfo, tvNote, tvOrderNumber, view30, view31);
    }
    // For example, if cl_order_info and rb_score are found but rv_picture is not, id still equals
    // R.id.rv_picture and the message ends with its full name in package:type/entry form; later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
