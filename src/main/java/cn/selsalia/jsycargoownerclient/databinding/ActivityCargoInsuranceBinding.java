/*
 * Binds the views of the activity_cargo_insurance layout, whose top element is a ConstraintLayout,
 * to twelve typed final fields. Callers either inflate the layout through one of the two inflate
 * methods, or pass an already inflated root straight to bind. bind checks each required id in turn
 * and builds the binding only if all of them are found. Otherwise it throws with the resource name
 * of the first missing id.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityCargoInsuranceBinding implements ViewBinding {
  /**
   * Set once from the view given to bind after it is cast to ConstraintLayout; getRoot returns
   * this same instance every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoodPrice;

  @NonNull
  public final ConstraintLayout clReceipt;

  @NonNull
  public final EditText etGoodPrice;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvGoodsMethodName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView view35;

  @NonNull
  public final TextView view36;

  @NonNull
  public final View view38;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views that were
   * found.
   */
  private ActivityCargoInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoodPrice, @NonNull ConstraintLayout clReceipt,
      @NonNull EditText etGoodPrice, @NonNull TitleView titleView, @NonNull TextView tvCancel,
      @NonNull TextView tvContactName, @NonNull TextView tvGoodsMethodName,
      @NonNull TextView tvOk, @NonNull TextView tvPrice, @NonNull TextView view35,
      @NonNull TextView view36, @NonNull View view38) {
    this.rootView = rootView;
    this.clGoodPrice = clGoodPrice;
    this.clReceipt = clReceipt;
    this.etGoodPrice = etGoodPrice;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvContactName = tvContactName;
    this.tvGoodsMethodName = tvGoodsMethodName;
    this.tvOk = tvOk;
    this.tvPrice = tvPrice;
    this.view35 = view35;
    this.view36 = view36;
    this.view38 = view38;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCargoInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach step, leaving the caller to add getRoot() to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCargoInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view; the parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_cargo_insurance, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCargoInsuranceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Each step first stores the id about to be looked up, so after a break the code below knows
    // which view was absent.
    missingId: {
      id = R.id.cl_good_price;
      ConstraintLayout clGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (clGoodPrice == null) {
        break missingId;
      }

      id = R.id.cl_receipt;
      ConstraintLayout clReceipt = ViewBindings.findChildViewById(rootView, id);
      if (clReceipt == null) {
        break missingId;
      }

      id = R.id.et_good_price;
      EditText etGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (etGoodPrice == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_goods_method_name;
      TextView tvGoodsMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMethodName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view35;
      // view35 and view36 are looked up as TextView, so a view with either id must be a TextView
      // or the assignment throws ClassCastException.
      TextView view35 = ViewBindings.findChildViewById(rootView, id);
      if (view35 == null) {
        break missingId;
      }

      id = R.id.view36;
      TextView view36 = ViewBindings.findChildViewById(rootView, id);
      if (view36 == null) {
        break missingId;
      }

      id = R.id.view38;
      // view38 is typed as a plain View, so any view carrying this id satisfies the lookup.
      View view38 = ViewBindings.findChildViewById(rootView, id);
      if (view38 == null) {
        break missingId;
      }

      // All twelve views were found; the root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ActivityCargoInsuranceBinding((ConstraintLayout) rootView, clGoodPrice, clReceipt,
          etGoodPrice, titleView, tvCancel, tvContactName, tvGoodsMethodName, tvOk, tvPrice, view35,
          view36, view38);
    }
    // For example, if tv_ok were absent, the first eight lookups succeed, id holds R.id.tv_ok, and
    // the message ends with ":id/tv_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
