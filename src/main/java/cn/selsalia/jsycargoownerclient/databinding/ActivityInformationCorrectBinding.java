/*
 * Holds typed references to the views of the activity_information_correct layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads end in bind, which is the only
 * path that builds an instance. bind looks up every required child id under the root, and the
 * private constructor only stores what it found. A missing id stops construction with an exception
 * instead of leaving a null field, so the fields share the lifetime of the view tree they point
 * into.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivityInformationCorrectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once, from the view with the matching id, and stays non-null for the
   * life of the binding; calls on it act on the live view in the tree.
   */
  @NonNull
  public final JsCommonButton btnCommit;

  @NonNull
  public final EditText etConsult;

  @NonNull
  public final ImageView ivIsSign;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDeliverCity;

  @NonNull
  public final TextView tvInputDetail;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvReceiveCity;

  @NonNull
  public final TextView tvSelectProblemType;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final ImageView view12;

  /**
   * Only assigns fields; because bind is the sole caller and checks every view first, no field can
   * be null.
   */
  private ActivityInformationCorrectBinding(@NonNull ConstraintLayout rootView,
      @NonNull JsCommonButton btnCommit, @NonNull EditText etConsult, @NonNull ImageView ivIsSign,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llLine, @NonNull RecyclerView rvType,
      @NonNull TitleView titleView, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDeliverCity, @NonNull TextView tvInputDetail,
      @NonNull TextView tvInputNum, @NonNull TextView tvReceiveCity,
      @NonNull TextView tvSelectProblemType, @NonNull TextView tvTypeName,
      @NonNull ImageView view12) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etConsult = etConsult;
    this.ivIsSign = ivIsSign;
    this.llCompany = llCompany;
    this.llLine = llLine;
    this.rvType = rvType;
    this.titleView = titleView;
    this.tvCompanyName = tvCompanyName;
    this.tvDeliverCity = tvDeliverCity;
    this.tvInputDetail = tvInputDetail;
    this.tvInputNum = tvInputNum;
    this.tvReceiveCity = tvReceiveCity;
    this.tvSelectProblemType = tvSelectProblemType;
    this.tvTypeName = tvTypeName;
    this.view12 = view12;
  }

  /**
   * The narrower return type lets callers use the root as a ConstraintLayout without a cast, for
   * example when passing it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the root are not turned into
   * LayoutParams at inflation time.
   */
  @NonNull
  public static ActivityInformationCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because with attachToRoot set LayoutInflater returns the parent
    // instead of the new root, and bind would then search and cast the wrong view; passing the
    // parent still lets it build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_information_correct, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that is already inflated, such as the content of an activity; it
   * searches the descendants of rootView.
   */
  @NonNull
  public static ActivityInformationCorrectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so only one id is ever reported;
    // if tv_input_num and view12 were both absent, id would still hold R.id.tv_input_num at the
    // break.
    missingId: {
      id = R.id.btn_commit;
      // The generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of taking the null path.
      JsCommonButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_consult;
      EditText etConsult = ViewBindings.findChildViewById(rootView, id);
      if (etConsult == null) {
        break missingId;
      }

      id = R.id.iv_is_sign;
      ImageView ivIsSign = ViewBindings.findChildViewById(rootView, id);
      if (ivIsSign == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_deliver_city;
      TextView tvDeliverCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverCity == null) {
        break missingId;
      }

      id = R.id.tv_input_detail;
      TextView tvInputDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDetail == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_receive_city;
      TextView tvReceiveCity = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCity == null) {
        break missingId;
      }

      id = R.id.tv_select_problem_type;
      TextView tvSelectProblemType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProblemType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.view12;
      ImageView view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      // Assumes the top element of the layout is a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityInformationCorrectBinding((ConstraintLayout) rootView, btnCommit,
          etConsult, ivIsSign, llCompany, llLine, rvType, titleView, tvCompanyName, tvDeliverCity,
          tvInputDetail, tvInputNum, tvReceiveCity, tvSelectProblemType, tvTypeName, view12);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, ensures no caller ever holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
