/*
 * Wraps the item_deliver_goods_tab layout, whose root is itself a TextView. bind therefore does no
 * child lookups and returns a holder whose two fields hold the same view.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.jsycargoownerclient.R;

public final class ItemDeliverGoodsTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind sets both from one cast.
   */
  @NonNull
  public final TextView rbDeliverTab;

  private ItemDeliverGoodsTabBinding(@NonNull TextView rootView, @NonNull TextView rbDeliverTab) {
    this.rootView = rootView;
    this.rbDeliverTab = rbDeliverTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliverGoodsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliverGoodsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deliver_goods_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliverGoodsTabBinding bind(@NonNull View rootView) {
    // Checked up front because no child lookup follows that could fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView rbDeliverTab = (TextView) rootView;

    return new ItemDeliverGoodsTabBinding((TextView) rootView, rbDeliverTab);
  }
}
