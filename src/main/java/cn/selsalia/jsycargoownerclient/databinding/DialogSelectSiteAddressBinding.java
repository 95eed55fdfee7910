/*
 * Holds the views of the dialog_select_site_address layout: a cancel image, one RecyclerView, a
 * title and a plain View. inflate creates the tree and passes its root to bind. bind resolves the
 * four ids one after another and only returns a binding once all of them are present. Otherwise it
 * throws, naming the id that stopped the search.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class DialogSelectSiteAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view31;

  /**
   * Only bind calls this, so callers never get a binding with a missing field.
   */
  private DialogSelectSiteAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RecyclerView rvAddress, @NonNull TextView tvTitle,
      @NonNull View view31) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rvAddress = rvAddress;
    this.tvTitle = tvTitle;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSiteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false leaves the root unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSiteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it hands back the inflated root itself. That root
    // is what bind expects, while parent can still be used for layout params.
    View root = inflater.inflate(R.layout.dialog_select_site_address, parent, false);
    if (attachToParent) {
      // Calling with true and a null parent fails at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSiteAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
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

      // rootView must be a ConstraintLayout, or this cast throws.
      return new DialogSelectSiteAddressBinding((ConstraintLayout) rootView, ivCancel, rvAddress,
          tvTitle, view31);
    }
    // getResourceName turns the int id into its package:type/entry name. If rv_address is the
    // first absent view, the message ends with that entry, and tv_title and view31 are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
