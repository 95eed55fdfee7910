/*
 * Binds the item_evaluate layout's RatingBar and two text views to final typed fields. inflate
 * builds the view tree and delegates to bind. bind resolves the three children in order and either
 * constructs the holder or throws for the first missing id.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.item_evaluate.
 */
public final class ItemEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rbScore;

  @NonNull
  public final TextView tvLineInfo;

  @NonNull
  public final TextView tvOrderNumber;

  private ItemEvaluateBinding(@NonNull LinearLayout rootView, @NonNull RatingBar rbScore,
      @NonNull TextView tvLineInfo, @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.rbScore = rbScore;
    this.tvLineInfo = tvLineInfo;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from that parent,
    // while keeping the layout root as the returned view.
    View root = inflater.inflate(R.layout.item_evaluate, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.rb_score;
      RatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.tv_line_info;
      TextView tvLineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLineInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // All three lookups succeeded by this point. The root cast still throws ClassCastException
      // unless the layout's top element is a LinearLayout.
      return new ItemEvaluateBinding((LinearLayout) rootView, rbScore, tvLineInfo, tvOrderNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a mismatched layout is caught at bind time rather than
    // at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
