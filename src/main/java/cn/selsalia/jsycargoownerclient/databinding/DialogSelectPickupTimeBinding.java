/*
 * Binds eleven child views of the dialog_select_pickup_time layout to non-null fields: an
 * ImageView, a LinearLayout, eight TextViews and one plain View. inflate creates the layout and
 * hands its root to bind, and callers with a root inflated elsewhere can call bind directly. bind
 * resolves the ids in a fixed order and builds an instance only after every lookup succeeds. If a
 * lookup fails, bind throws a NullPointerException naming the first missing id, so a partly bound
 * instance is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class DialogSelectPickupTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  /**
   * llTime is held as a LinearLayout, so LinearLayout methods can be called on it without a cast;
   * the lookup in bind casts to this type.
   */
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * view31 is a plain View while view40 is a TextView, matching the casts done in bind.
   */
  @NonNull
  public final View view31;

  @NonNull
  public final TextView view40;

  /**
   * Reached only from bind; it copies the views into the fields and does no checks of its own.
   */
  private DialogSelectPickupTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llTime, @NonNull TextView tvCancel,
      @NonNull TextView tvDate, @NonNull TextView tvEndTime, @NonNull TextView tvNotice,
      @NonNull TextView tvOk, @NonNull TextView tvStartTime, @NonNull TextView tvTitle,
      @NonNull View view31, @NonNull TextView view40) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llTime = llTime;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvNotice = tvNotice;
    this.tvOk = tvOk;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.view31 = view31;
    this.view40 = view40;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, so it is the same root that was inflated.
    return rootView;
  }

  @NonNull
  public static DialogSelectPickupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the detached root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPickupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.dialog_select_pickup_time, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true makes this addView call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPickupTimeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Runs eleven lookups in this order: iv_cancel, ll_time, tv_cancel, tv_date, tv_end_time,
    // tv_notice, tv_ok, tv_start_time, tv_title, view31, view40. If only tv_end_time were absent,
    // the first four would succeed, id would hold R.id.tv_end_time at the break, and the last six
    // lookups would be skipped.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view40;
      TextView view40 = ViewBindings.findChildViewById(rootView, id);
      if (view40 == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root must be a ConstraintLayout, or this
      // cast throws a ClassCastException.
      return new DialogSelectPickupTimeBinding((ConstraintLayout) rootView, ivCancel, llTime,
          tvCancel, tvDate, tvEndTime, tvNotice, tvOk, tvStartTime, tvTitle, view31, view40);
    }
    // Resolves the failing id into its resource name so that the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
