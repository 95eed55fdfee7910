/*
 * Binds the item_bill_decoration layout, a ConstraintLayout holding the tv_income, tv_pay_out and
 * tv_year_month labels. inflate builds the tree and passes its root to bind. bind resolves the
 * three labels under that root and stores them, with the root, in final fields; the root also
 * fills clAddress. An absent label stops binding with a NullPointerException that names it.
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

public final class ItemBillDecorationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvPayOut;

  @NonNull
  public final TextView tvYearMonth;

  private ItemBillDecorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull TextView tvIncome, @NonNull TextView tvPayOut,
      @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.tvIncome = tvIncome;
    this.tvPayOut = tvPayOut;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated row is returned and bound rather than the parent.
    // Attachment is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bill_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillDecorationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not looked up: a root of any type other than ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout clAddress = (ConstraintLayout) rootView;

      // Checks run in the order tv_income, tv_pay_out, tv_year_month. id keeps the last tried id,
      // so the exception names the first one missing.
      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_pay_out;
      TextView tvPayOut = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOut == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      return new ItemBillDecorationBinding((ConstraintLayout) rootView, clAddress, tvIncome,
          tvPayOut, tvYearMonth);
    }
    // Reached only through a break. The message names the first absent child, e.g.
    // "cn.selsalia.jsycargoownerclient:id/tv_pay_out".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
