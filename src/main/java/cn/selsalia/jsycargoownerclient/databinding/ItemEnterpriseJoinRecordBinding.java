/*
 * Wraps the item_enterprise_join_record layout, exposing a plain View found by line1 and two
 * TextViews under a ConstraintLayout root. inflate creates the tree and hands it to bind, which
 * checks three ids in order. bind either builds the holder or throws, naming the first id that has
 * no view.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class ItemEnterpriseJoinRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvApplyState;

  @NonNull
  public final TextView tvEnterpriseName;

  private ItemEnterpriseJoinRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line1, @NonNull TextView tvApplyState, @NonNull TextView tvEnterpriseName) {
    this.rootView = rootView;
    this.line1 = line1;
    this.tvApplyState = tvApplyState;
    this.tvEnterpriseName = tvEnterpriseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseJoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseJoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to parent separately so that inflate returns the row itself; addView
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_enterprise_join_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseJoinRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // If line1 and tv_enterprise_name are both absent, id still holds line1 at the break, because
    // line1 is checked first.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_apply_state;
      TextView tvApplyState = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyState == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_name;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      return new ItemEnterpriseJoinRecordBinding((ConstraintLayout) rootView, line1, tvApplyState,
          tvEnterpriseName);
    }
    // The message gets a full name such as cn.selsalia.jsycargoownerclient:id/line1 instead of the
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
