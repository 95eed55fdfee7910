/*
 * Wraps the item_enterprise_join_apply layout under a ConstraintLayout root, exposing a
 * LinearLayout, a ShapeableImageView from the Material library and six TextViews. inflate creates
 * the tree and calls bind, which finds the eight children by id in a fixed sequence. bind builds
 * the holder only when none of them is missing. At the first id that finds no view, bind leaves
 * its labeled block and throws a NullPointerException carrying that id's resource name.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemEnterpriseJoinApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAgree;

  /**
   * ShapeableImageView is a Material Components ImageView whose outline can be shaped, for example
   * clipped to a circle.
   */
  @NonNull
  public final ShapeableImageView sivItemHeader;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvApplyState;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvUserName;

  private ItemEnterpriseJoinApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAgree, @NonNull ShapeableImageView sivItemHeader,
      @NonNull TextView tvAgree, @NonNull TextView tvApplyState, @NonNull TextView tvMobile,
      @NonNull TextView tvNote, @NonNull TextView tvRefuse, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.llAgree = llAgree;
    this.sivItemHeader = sivItemHeader;
    this.tvAgree = tvAgree;
    this.tvApplyState = tvApplyState;
    this.tvMobile = tvMobile;
    this.tvNote = tvNote;
    this.tvRefuse = tvRefuse;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseJoinApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row without container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseJoinApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the row rather than the parent; the
    // parent still supplies layout params. addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_enterprise_join_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseJoinApplyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before searching, so at the break, id names the view that failed. If
    // tv_agree and tv_note are both missing, tv_agree is reported because it comes first.
    missingId: {
      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.siv_item_header;
      ShapeableImageView sivItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (sivItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_apply_state;
      TextView tvApplyState = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyState == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only once all eight lookups have succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemEnterpriseJoinApplyBinding((ConstraintLayout) rootView, llAgree, sivItemHeader,
          tvAgree, tvApplyState, tvMobile, tvNote, tvRefuse, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
