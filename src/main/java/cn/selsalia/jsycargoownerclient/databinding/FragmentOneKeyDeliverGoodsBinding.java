/*
 * Wraps the fragment_one_key_deliver_goods layout and holds its five required children in final
 * fields, set once by the private constructor. Callers get an instance only through inflate or
 * bind. inflate creates the views from the layout and delegates to bind. bind resolves the
 * children in declaration order and throws at the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.AddressBookView;
import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.fragment_one_key_deliver_goods.
 */
public final class FragmentOneKeyDeliverGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressBookView abvAddress;

  @NonNull
  public final JsCommonButton btnOrder;

  @NonNull
  public final ConstraintLayout clRecommendLine;

  @NonNull
  public final RecyclerView rvRecommendLines;

  @NonNull
  public final TextView tvSelectLineTip;

  private FragmentOneKeyDeliverGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull AddressBookView abvAddress, @NonNull JsCommonButton btnOrder,
      @NonNull ConstraintLayout clRecommendLine, @NonNull RecyclerView rvRecommendLines,
      @NonNull TextView tvSelectLineTip) {
    this.rootView = rootView;
    this.abvAddress = abvAddress;
    this.btnOrder = btnOrder;
    this.clRecommendLine = clRecommendLine;
    this.rvRecommendLines = rvRecommendLines;
    this.tvSelectLineTip = tvSelectLineTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneKeyDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment. The root's layout attributes get no parent-based
    // layout params, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneKeyDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. With attachment on, the inflater would return the
    // parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_one_key_deliver_goods, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneKeyDeliverGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.abv_address;
      AddressBookView abvAddress = ViewBindings.findChildViewById(rootView, id);
      if (abvAddress == null) {
        break missingId;
      }

      id = R.id.btn_order;
      JsCommonButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.cl_recommend_line;
      ConstraintLayout clRecommendLine = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendLine == null) {
        break missingId;
      }

      id = R.id.rv_recommend_lines;
      RecyclerView rvRecommendLines = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendLines == null) {
        break missingId;
      }

      id = R.id.tv_select_line_tip;
      TextView tvSelectLineTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLineTip == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every field is non-null, as annotated.
      return new FragmentOneKeyDeliverGoodsBinding((LinearLayout) rootView, abvAddress, btnOrder,
          clRecommendLine, rvRecommendLines, tvSelectLineTip);
    }
    // getResourceName turns the id into its full name. For example, the message ends in
    // id/cl_recommend_line when that container is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
