/*
 * Gives typed, non-null access to the six views of the background-location permission dialog: two
 * buttons, a check box, an image and two text views. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already inflated root to bind.
 * bind looks each view up by id in a fixed order and returns a finished binding only when every
 * one is found. Otherwise it throws, naming the first id it could not find.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class DialogBgLocationPermissionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final CheckBox cbNever;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvNoteLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so no field is ever left null.
   */
  private DialogBgLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOpen, @NonNull CheckBox cbNever,
      @NonNull ImageView ivBg, @NonNull TextView tvNoteLocation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOpen = btnOpen;
    this.cbNever = cbNever;
    this.ivBg = ivBg;
    this.tvNoteLocation = tvNoteLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBgLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBgLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater would then
    // return the parent instead of the new root that bind must receive.
    View root = inflater.inflate(R.layout.dialog_bg_location_permission, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBgLocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below and skips the constructor.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.cb_never;
      CheckBox cbNever = ViewBindings.findChildViewById(rootView, id);
      if (cbNever == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_note_location;
      TextView tvNoteLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBgLocationPermissionBinding((ConstraintLayout) rootView, btnCancel, btnOpen,
          cbNever, ivBg, tvNoteLocation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
