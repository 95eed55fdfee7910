/*
 * Binds the electronic-stub layout, a LinearLayout root holding fourteen TextViews, each exposed
 * as a final field. inflate produces the tree and passes it to bind. bind looks the fourteen ids
 * up in alphabetical order, which is also the constructor's argument order. The first missing id
 * aborts the whole bind with an exception naming it, so a caller never receives a partly filled
 * holder. Once built, the object keeps no state beyond these view references.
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
 * Holds the views of R.layout.fragment_electronic_stub.
 */
public final class FragmentElectronicStubBinding implements ViewBinding {
  /**
   * getRoot returns this field unchanged; it is the same view that was handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCargoName;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveMobile;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendMobile;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvWeight;

  /**
   * The fourteen TextView arguments must stay in the same order as the lookups in bind. Since
   * every one is a TextView, a swap would still compile but bind the wrong views.
   */
  private FragmentElectronicStubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCargoName, @NonNull TextView tvFreight, @NonNull TextView tvPayMethod,
      @NonNull TextView tvPiece, @NonNull TextView tvReceiveAddress,
      @NonNull TextView tvReceiveMobile, @NonNull TextView tvReceiveName,
      @NonNull TextView tvRemarks, @NonNull TextView tvSendAddress, @NonNull TextView tvSendMobile,
      @NonNull TextView tvSendName, @NonNull TextView tvTime, @NonNull TextView tvVolume,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tvCargoName = tvCargoName;
    this.tvFreight = tvFreight;
    this.tvPayMethod = tvPayMethod;
    this.tvPiece = tvPiece;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveMobile = tvReceiveMobile;
    this.tvReceiveName = tvReceiveName;
    this.tvRemarks = tvRemarks;
    this.tvSendAddress = tvSendAddress;
    this.tvSendMobile = tvSendMobile;
    this.tvSendName = tvSendName;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElectronicStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElectronicStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent only lends layout parameters and
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_electronic_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElectronicStubBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Every lookup sets id first and breaks when the result is null, so the fields bound so far
      // are discarded along with the failed bind.
      id = R.id.tv_cargo_name;
      TextView tvCargoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoName == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_piece;
      TextView tvPiece = ViewBindings.findChildViewById(rootView, id);
      if (tvPiece == null) {
        break missingId;
      }

      // For example, if tv_receive_address and tv_weight are both absent, the exception names
      // tv_receive_address, because the break here skips every later lookup.
      id = R.id.tv_receive_address;
      TextView tvReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_receive_mobile;
      TextView tvReceiveMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveMobile == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAddress == null) {
        break missingId;
      }

      // A view under tv_send_mobile that is not a TextView throws ClassCastException on this
      // assignment, not a missing-view error.
      id = R.id.tv_send_mobile;
      TextView tvSendMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMobile == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView tvSendName = ViewBindings.findChildViewById(rootView, id);
      if (tvSendName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all fourteen views were found.
      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root passed to bind is some other
      // view class.
      return new FragmentElectronicStubBinding((LinearLayout) rootView, tvCargoName, tvFreight,
          tvPayMethod, tvPiece, tvReceiveAddress, tvReceiveMobile, tvReceiveName, tvRemarks,
          tvSendAddress, tvSendMobile, tvSendName, tvTime, tvVolume, tvWeight);
    }
    // getResourceName turns the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
