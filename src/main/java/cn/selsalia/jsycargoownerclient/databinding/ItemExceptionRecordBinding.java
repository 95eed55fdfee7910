/*
 * Binds the item_exception_record layout to two text views and a plain View in final fields.
 * inflate creates the views and delegates to bind. bind resolves the three children in order and
 * either builds the holder or throws for the first missing id.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.item_exception_record.
 */
public final class ItemExceptionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any widget with id view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemExceptionRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExceptionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExceptionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, because attachment is done manually below.
    View root = inflater.inflate(R.layout.item_exception_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExceptionRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other top element throws ClassCastException here.
      return new ItemExceptionRecordBinding((LinearLayout) rootView, tvContent, tvTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_content found but tv_time absent, the message ends in id/tv_time, and view_line is
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
