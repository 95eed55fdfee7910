/*
 * Binds the item_address_book layout, a ConstraintLayout row with tv_name, tv_mobile, tv_address,
 * tv_edit and tv_delete labels plus two plain views. Callers get an instance either through
 * inflate, which inflates, may attach, and then calls bind, or through bind on an existing tree.
 * bind looks up each child under the root, and the private constructor stores them in final public
 * fields.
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

public final class ItemAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * view and view8 are typed as plain View, so any view type under those ids is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view8;

  private ItemAddressBookBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull View view, @NonNull View view8) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.view = view;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the row itself. Attaching, when
    // requested, is done by addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookBinding bind(@NonNull View rootView) {
    // Holds the id under test. After a break it is the id of the first missing child, checked in
    // the order tv_address, tv_delete, tv_edit, tv_mobile, tv_name, view, view8.
    int id;
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      // The TextView lookups above throw ClassCastException if the matched view is not a TextView.
      // This plain View lookup can fail only by returning null.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The root is only cast, never looked up. A root that is not a ConstraintLayout therefore
      // fails here with ClassCastException, after all children were found.
      return new ItemAddressBookBinding((ConstraintLayout) rootView, tvAddress, tvDelete, tvEdit,
          tvMobile, tvName, view, view8);
    }
    // Only a break lands here. getResourceName gives the full name for the message, for example
    // cn.selsalia.jsycargoownerclient:id/tv_mobile when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
