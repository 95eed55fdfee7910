/*
 * Binds the dialog_select_address layout to non-null fields: a JsCommonButton, a close image, a
 * RecyclerView, a TabLayout and two text views. inflate builds the view tree and delegates to
 * bind, which looks up all six ids under the root in order. bind creates the binding only when
 * every id resolves; otherwise it throws with the name of the first id that is missing. The
 * binding holds no state beyond the root and these references.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsycargoownerclient.R;

import com.google.android.material.tabs.TabLayout;

public final class DialogSelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnConfirm;

  @NonNull
  public final AppCompatImageView imgSelectareaClose;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * title is an AppCompatTextView while tvSelectAddress is a plain TextView. Each lookup result is
   * cast to its declared type, so the layout must use matching classes.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvSelectAddress;

  /**
   * Only bind calls this constructor, and only after all six lookups have returned non-null views.
   */
  private DialogSelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnConfirm, @NonNull AppCompatImageView imgSelectareaClose,
      @NonNull RecyclerView rvAddress, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView title,
      @NonNull TextView tvSelectAddress) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgSelectareaClose = imgSelectareaClose;
    this.rvAddress = rvAddress;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvSelectAddress = tvSelectAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflater returns the layout root; any attaching is
    // done by the addView call below.
    View root = inflater.inflate(R.layout.dialog_select_address, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAddressBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      JsCommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_selectarea_close;
      AppCompatImageView imgSelectareaClose = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectareaClose == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      // This id is spelled tabLayout, unlike the underscore ids around it, so the lookup depends
      // on the layout keeping exactly that name.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Like every lookup here, this searches only beneath rootView, so a view with the id title
      // elsewhere in the window is not picked up.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_select_address;
      TextView tvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws a ClassCastException.
      return new DialogSelectAddressBinding((ConstraintLayout) rootView, btnConfirm,
          imgSelectareaClose, rvAddress, tabLayout, title, tvSelectAddress);
    }
    // Turns the id of the failed lookup into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
