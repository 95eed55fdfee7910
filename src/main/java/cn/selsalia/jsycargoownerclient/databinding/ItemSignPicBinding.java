/*
 * Binds the item_sign_pic layout, whose ConstraintLayout root holds one ImageView, to a typed
 * field. inflate produces the view and hands it to bind. bind resolves iv_sign_pic and throws a
 * NullPointerException naming that id when it is absent.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class ItemSignPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed. It is never null once an instance exists, because bind will not
   * construct one without it.
   */
  @NonNull
  public final ImageView ivSignPic;

  private ItemSignPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSignPic) {
    this.rootView = rootView;
    this.ivSignPic = ivSignPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_sign_pic;
      ImageView ivSignPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSignPic == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemSignPicBinding((ConstraintLayout) rootView, ivSignPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
