/*
 * Holds typed references to the views of the fragment_special_line_search layout: the search
 * button, the two city labels, the count label, three arrow images and three more views. Callers
 * either use inflate, which builds the view tree and hands its root to bind, or call bind on a
 * tree they already hold. bind resolves each child in a fixed order, and the private constructor
 * stores the results. Every public field is therefore set once, is final, and is never null
 * afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsycargoownerclient.R;

public final class FragmentSpecialLineSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JsCommonButton btnSearch;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clSpecialLineSearch;

  @NonNull
  public final ImageView ivArrowReceive;

  @NonNull
  public final ImageView ivArrowSend;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView tvReceiveCity;

  @NonNull
  public final TextView tvSendCity;

  @NonNull
  public final TextView tvTootleSearchCount;

  /**
   * Typed as plain View, so bind accepts any view type under this id. view22 and view23 instead
   * throw ClassCastException at assignment if the matched view is not a TextView.
   */
  @NonNull
  public final View view21;

  @NonNull
  public final TextView view22;

  @NonNull
  public final TextView view23;

  private FragmentSpecialLineSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnSearch, @NonNull ConstraintLayout clSpecialLineSearch,
      @NonNull ImageView ivArrowReceive, @NonNull ImageView ivArrowSend,
      @NonNull ImageView ivTriangle, @NonNull TextView tvReceiveCity,
      @NonNull TextView tvSendCity, @NonNull TextView tvTootleSearchCount, @NonNull View view21,
      @NonNull TextView view22, @NonNull TextView view23) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clSpecialLineSearch = clSpecialLineSearch;
    this.ivArrowReceive = ivArrowReceive;
    this.ivArrowSend = ivArrowSend;
    this.ivTriangle = ivTriangle;
    this.tvReceiveCity = tvReceiveCity;
    this.tvSendCity = tvSendCity;
    this.tvTootleSearchCount = tvTootleSearchCount;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialLineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialLineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the inflated root rather
    // than the parent; parent only supplies layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_special_line_search, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialLineSearchBinding bind(@NonNull View rootView) {
    // id always holds the resource id being checked, so after a break it names the first absent
    // child in the order below.
    int id;
    missingId: {
      id = R.id.btn_search;
      // findChildViewById returns null when no view under the root carries the id, and the first
      // null skips all later lookups.
      JsCommonButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The root itself serves as this view, so no lookup or missing-id check happens for it. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clSpecialLineSearch = (ConstraintLayout) rootView;

      id = R.id.iv_arrow_receive;
      ImageView ivArrowReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowReceive == null) {
        break missingId;
      }

      id = R.id.iv_arrow_send;
      ImageView ivArrowSend = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSend == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tv_receive_city;
      TextView tvReceiveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCity == null) {
        break missingId;
      }

      id = R.id.tv_send_city;
      TextView tvSendCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCity == null) {
        break missingId;
      }

      id = R.id.tv_tootle_search_count;
      TextView tvTootleSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTootleSearchCount == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view22;
      TextView view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view23;
      TextView view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      // Every lookup succeeded, so the same root is passed twice: once as rootView and once as
      // clSpecialLineSearch.
      return new FragmentSpecialLineSearchBinding((ConstraintLayout) rootView, btnSearch,
          clSpecialLineSearch, ivArrowReceive, ivArrowSend, ivTriangle, tvReceiveCity, tvSendCity,
          tvTootleSearchCount, view21, view22, view23);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "cn.selsalia.jsycargoownerclient:id/iv_triangle" when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
