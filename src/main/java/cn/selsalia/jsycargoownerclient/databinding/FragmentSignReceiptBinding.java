/*
 * Binds the fragment_sign_receipt layout, whose root is itself the one RecyclerView, so bind does
 * no child lookups. It only checks and casts the view it gets, and both inflate methods feed the
 * inflated root into it.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.jsycargoownerclient.R;

public final class FragmentSignReceiptBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPicture;

  private FragmentSignReceiptBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPicture) {
    this.rootView = rootView;
    this.rvPicture = rvPicture;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignReceiptBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null argument would produce a binding
    // holding null. Instead it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // rootView and rvPicture receive the same object, so getRoot and rvPicture refer to one view.
    return new FragmentSignReceiptBinding((RecyclerView) rootView, recyclerView);
  }
}
