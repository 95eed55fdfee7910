/*
 * Inflates or wraps the item_carriage_contract layout and returns typed references to its root
 * ConstraintLayout and four TextViews. Both inflate overloads end in bind, which looks up each
 * child by id and builds the holder only when all of them are found. Otherwise it throws, naming
 * the first missing id.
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

public final class ItemCarriageContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvInvalidTime;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvState;

  private ItemCarriageContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCompanyName, @NonNull TextView tvInvalidTime, @NonNull TextView tvSignTime,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvCompanyName = tvCompanyName;
    this.tvInvalidTime = tvInvalidTime;
    this.tvSignTime = tvSignTime;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarriageContractBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row gets no layout params from a container until a caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarriageContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent instead of the
    // row that bind needs; the parent still supplies layout params. Attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_carriage_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarriageContractBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in this order, so if tv_invalid_time and tv_state are both absent, the exception
    // names tv_invalid_time.
    missingId: {
      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_invalid_time;
      TextView tvInvalidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemCarriageContractBinding((ConstraintLayout) rootView, tvCompanyName,
          tvInvalidTime, tvSignTime, tvState);
    }
    // getResourceName gives the full name, such as
    // cn.selsalia.jsycargoownerclient:id/tv_sign_time, rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
