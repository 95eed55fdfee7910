/*
 * Holds typed references to the nine required views of the activity_exception_detail layout, under
 * a LinearLayout root. Both inflate overloads end in bind, which resolves each id in field order.
 * bind stops at the first null result and turns it into a NullPointerException carrying that id's
 * resource name, so only a full set of views yields an instance. Both RecyclerView fields are
 * returned as found, with no adapter or layout manager set here.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityExceptionDetailBinding implements ViewBinding {

  /**
   * Unlike the other bindings' roots this one is a LinearLayout, so getRoot returns that type and
   * bind's cast fails if the layout root changes.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout constraintLayout5;

  public final RecyclerView rvPicture;

  public final RecyclerView rvRecord;

  public final TextView textView27;

  public final TitleView titleView;

  public final TextView tvContent;

  public final TextView tvName;

  public final TextView tvState;

  public final TextView tvTime;

  /**
   * Private; bind is the only caller, and it supplies only non-null views.
   */
  private ActivityExceptionDetailBinding(LinearLayout rootView,
      ConstraintLayout constraintLayout5, RecyclerView rvPicture, RecyclerView rvRecord,
      TextView textView27, TitleView titleView, TextView tvContent, TextView tvName,
      TextView tvState, TextView tvTime) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.rvPicture = rvPicture;
    this.rvRecord = rvRecord;
    this.textView27 = textView27;
    this.titleView = titleView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityExceptionDetailBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityExceptionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here; attachment is left to the
    // explicit addView that follows, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exception_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityExceptionDetailBinding bind(View rootView) {
    // Written before every lookup so that, once control leaves the block below, it names the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.rv_picture;
      RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPicture == null) {
        break missingId;
      }

      // rv_picture and rv_record are separate lookups, so each must be present on its own, and a
      // missing rv_record is reported even when rv_picture was found.
      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityExceptionDetailBinding((LinearLayout) rootView, constraintLayout5,
          rvPicture, rvRecord, textView27, titleView, tvContent, tvName, tvState, tvTime);
    }
    // For example, if tv_state is absent, id is R.id.tv_state at this point and tv_time is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
