/*
 * Binds the item_invoice_title layout to eight required views under a LinearLayout root: a plain
 * divider View and seven TextViews. The inflate overloads build the tree and pass its root to
 * bind. bind resolves each id in alphabetical field order and either constructs the binding or
 * throws. When it throws, the message carries the resource name of the first missing view.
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
 * Holds the views of R.layout.item_invoice_title.
 */
public final class ItemInvoiceTitleBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCreditCode;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvMobile;

  private ItemInvoiceTitleBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvAddress, @NonNull TextView tvBankName, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCreditCode,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvBankName = tvBankName;
    this.tvCardNumber = tvCardNumber;
    this.tvCompanyName = tvCompanyName;
    this.tvCreditCode = tvCreditCode;
    this.tvInvoiceType = tvInvoiceType;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call, narrowed to LinearLayout through a covariant return.
    return rootView;
  }

  @NonNull
  public static ItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; that is done only by the
    // addView below.
    View root = inflater.inflate(R.layout.item_invoice_title, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this runs only when attachToParent is true and calls
      // addView on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.line;
      // Order is line, tv_address, tv_bank_name, tv_card_number, tv_company_name, tv_credit_code,
      // tv_invoice_type, tv_mobile. If tv_bank_name and tv_mobile are both absent, tv_bank_name is
      // reported.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_credit_code;
      TextView tvCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCode == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // Reached only when no lookup came back null.
      return new ItemInvoiceTitleBinding((LinearLayout) rootView, line, tvAddress, tvBankName,
          tvCardNumber, tvCompanyName, tvCreditCode, tvInvoiceType, tvMobile);
    }
    // Runs only after a break; later views were never looked up, so only the first absent id
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
