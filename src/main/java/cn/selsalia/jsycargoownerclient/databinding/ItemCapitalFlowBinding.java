/*
 * Binds the item_capital_flow layout, a ConstraintLayout holding the tv_create_time, tv_money and
 * tv_pay_name labels. inflate builds the tree and hands its root to bind. bind resolves each label
 * under the root in that order and passes them, with the root, to the private constructor, so
 * every public field is final and non-null once the binding is built.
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

public final class ItemCapitalFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, which bind casts into place rather than looking up.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayName;

  private ItemCapitalFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull TextView tvCreateTime,
      @NonNull TextView tvMoney, @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.tvCreateTime = tvCreateTime;
    this.tvMoney = tvMoney;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapitalFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapitalFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the row itself is returned. When attachToParent is true, addView on
    // parent requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_capital_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapitalFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout fails with
      // ClassCastException before any label is checked.
      ConstraintLayout clAddress = (ConstraintLayout) rootView;

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      return new ItemCapitalFlowBinding((ConstraintLayout) rootView, clAddress, tvCreateTime,
          tvMoney, tvPayName);
    }
    // Only a break reaches this line, with id still holding the first label not found. The
    // exception names it, for example cn.selsalia.jsycargoownerclient:id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
