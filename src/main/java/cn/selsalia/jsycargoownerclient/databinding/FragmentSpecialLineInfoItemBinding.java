/*
 * Binds the fragment_special_line_info_item layout's views to typed fields. The layout has three
 * RecyclerViews, six TextViews and two plain Views under a ConstraintLayout root. Both inflate
 * methods pass the inflated root to bind. bind resolves all eleven children by id and constructs
 * an instance only when none is absent. A missing child stops binding with a NullPointerException
 * naming its resource.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class FragmentSpecialLineInfoItemBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot. bind fills it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDeliverCity;

  @NonNull
  public final RecyclerView rvReceiveCity;

  @NonNull
  public final RecyclerView rvTransferCity;

  @NonNull
  public final TextView tvCoverCity;

  @NonNull
  public final TextView tvDeliverCity;

  @NonNull
  public final TextView tvReceiveCity;

  @NonNull
  public final TextView tvReceiveCoverCity;

  @NonNull
  public final TextView tvTransferCity;

  @NonNull
  public final TextView tvTransferCoverCity;

  @NonNull
  public final View vie13;

  @NonNull
  public final View vie14;

  /**
   * The constructor is private, so bind is the only way in, and it passes only views that were
   * found. The constructor stores them unchanged.
   */
  private FragmentSpecialLineInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDeliverCity, @NonNull RecyclerView rvReceiveCity,
      @NonNull RecyclerView rvTransferCity, @NonNull TextView tvCoverCity,
      @NonNull TextView tvDeliverCity, @NonNull TextView tvReceiveCity,
      @NonNull TextView tvReceiveCoverCity, @NonNull TextView tvTransferCity,
      @NonNull TextView tvTransferCoverCity, @NonNull View vie13, @NonNull View vie14) {
    this.rootView = rootView;
    this.rvDeliverCity = rvDeliverCity;
    this.rvReceiveCity = rvReceiveCity;
    this.rvTransferCity = rvTransferCity;
    this.tvCoverCity = tvCoverCity;
    this.tvDeliverCity = tvDeliverCity;
    this.tvReceiveCity = tvReceiveCity;
    this.tvReceiveCoverCity = tvReceiveCoverCity;
    this.tvTransferCity = tvTransferCity;
    this.tvTransferCoverCity = tvTransferCoverCity;
    this.vie13 = vie13;
    this.vie14 = vie14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialLineInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialLineInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root, which bind needs.
    // With true it would return the parent. Attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_special_line_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialLineInfoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first one missing is reported below.
    int id;
    // A null lookup breaks straight to the code after this block, skipping the constructor. id
    // then holds the id of the view that was not found.
    missingId: {
      // Assigning id before each lookup is what lets the report name the right view. For example,
      // if rv_deliver_city and rv_receive_city are found but rv_transfer_city is not, id is left
      // as R.id.rv_transfer_city.
      id = R.id.rv_deliver_city;
      // findChildViewById returns null, rather than throwing, when no descendant of rootView has
      // the id.
      RecyclerView rvDeliverCity = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliverCity == null) {
        break missingId;
      }

      id = R.id.rv_receive_city;
      RecyclerView rvReceiveCity = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiveCity == null) {
        break missingId;
      }

      id = R.id.rv_transfer_city;
      RecyclerView rvTransferCity = ViewBindings.findChildViewById(rootView, id);
      if (rvTransferCity == null) {
        break missingId;
      }

      id = R.id.tv_cover_city;
      TextView tvCoverCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverCity == null) {
        break missingId;
      }

      id = R.id.tv_deliver_city;
      TextView tvDeliverCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverCity == null) {
        break missingId;
      }

      id = R.id.tv_receive_city;
      TextView tvReceiveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCity == null) {
        break missingId;
      }

      id = R.id.tv_receive_cover_city;
      TextView tvReceiveCoverCity = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCoverCity == null) {
        break missingId;
      }

      id = R.id.tv_transfer_city;
      TextView tvTransferCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferCity == null) {
        break missingId;
      }

      id = R.id.tv_transfer_cover_city;
      TextView tvTransferCoverCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferCoverCity == null) {
        break missingId;
      }

      id = R.id.vie13;
      View vie13 = ViewBindings.findChildViewById(rootView, id);
      if (vie13 == null) {
        break missingId;
      }

      id = R.id.vie14;
      View vie14 = ViewBindings.findChildViewById(rootView, id);
      if (vie14 == null) {
        break missingId;
      }

      // Reached only after all eleven views were found. The ConstraintLayout cast then throws
      // ClassCastException if the root has a different type.
      return new FragmentSpecialLineInfoItemBinding((ConstraintLayout) rootView, rvDeliverCity,
          rvReceiveCity, rvTransferCity, tvCoverCity, tvDeliverCity, tvReceiveCity,
          tvReceiveCoverCity, tvTransferCity, tvTransferCoverCity, vie13, vie14);
    }
    // getResourceName maps the numeric id to its package:id/entry name. In the example above the
    // message would end in id/rv_transfer_city.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every public field non-null for callers, so they need no null checks of
    // their own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
