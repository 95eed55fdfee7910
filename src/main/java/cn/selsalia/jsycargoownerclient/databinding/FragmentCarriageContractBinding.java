/*
 * Binds the fragment_carriage_contract layout, whose root is a LinearLayout, to its RecyclerView
 * and its TitleView. Both inflate overloads pass the inflated root to bind. bind checks
 * rv_carriage_contract and then titleView, and either builds the binding or throws naming the
 * first absent id.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Unlike the other bindings here, the root type is LinearLayout, so getRoot and the cast in bind
 * both use that type.
 */
public final class FragmentCarriageContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCarriageContract;

  @NonNull
  public final TitleView titleView;

  private FragmentCarriageContractBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCarriageContract, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.rvCarriageContract = rvCarriageContract;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarriageContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarriageContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the layout root comes back instead of parent. Any attaching happens on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_carriage_contract, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarriageContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_carriage_contract;
      RecyclerView rvCarriageContract = ViewBindings.findChildViewById(rootView, id);
      if (rvCarriageContract == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FragmentCarriageContractBinding((LinearLayout) rootView, rvCarriageContract,
          titleView);
    }
    // id is whichever lookup broke out. A missing rv_carriage_contract is reported before
    // titleView is ever searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
