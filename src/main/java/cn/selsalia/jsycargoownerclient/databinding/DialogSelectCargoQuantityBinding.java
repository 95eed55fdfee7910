/*
 * Binds the dialog_select_cargo_quantity layout so that an EditText, two RecyclerViews, two
 * TextViews and two plain Views become fields of one instance. inflate creates the tree and passes
 * its root to bind. bind checks all seven ids in order before it constructs anything, and a
 * missing id aborts with an exception that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class DialogSelectCargoQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etGoodNum;

  /**
   * rvKeyboard and rvUnit share the RecyclerView type, so only their ids, rv_keyboard and rv_unit,
   * tell them apart in bind.
   */
  @NonNull
  public final RecyclerView rvKeyboard;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUnit;

  /**
   * view32 and view33 are plain Views; only View methods reach them without a cast.
   */
  @NonNull
  public final View view32;

  @NonNull
  public final View view33;

  /**
   * Private constructor; bind supplies only non-null views that have already been cast to these
   * types.
   */
  private DialogSelectCargoQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etGoodNum, @NonNull RecyclerView rvKeyboard, @NonNull RecyclerView rvUnit,
      @NonNull TextView tvConfirm, @NonNull TextView tvUnit, @NonNull View view32,
      @NonNull View view33) {
    this.rootView = rootView;
    this.etGoodNum = etGoodNum;
    this.rvKeyboard = rvKeyboard;
    this.rvUnit = rvUnit;
    this.tvConfirm = tvConfirm;
    this.tvUnit = tvUnit;
    this.view32 = view32;
    this.view33 = view33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCargoQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller receives an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCargoQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and bind receives
    // that root and never the parent.
    View root = inflater.inflate(R.layout.dialog_select_cargo_quantity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCargoQuantityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // et_good_num is checked first, so when none of the ids exist under the root the error names
      // et_good_num.
      id = R.id.et_good_num;
      EditText etGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (etGoodNum == null) {
        break missingId;
      }

      id = R.id.rv_keyboard;
      RecyclerView rvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyboard == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view33;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails this cast with a
      // ClassCastException.
      return new DialogSelectCargoQuantityBinding((ConstraintLayout) rootView, etGoodNum,
          rvKeyboard, rvUnit, tvConfirm, tvUnit, view32, view33);
    }
    // The id left from the failed lookup becomes a resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
