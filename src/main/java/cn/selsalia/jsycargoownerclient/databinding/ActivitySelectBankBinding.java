/*
 * Gives typed access to the activity_select_bank layout: a ConstraintLayout root plus eight
 * descendants, including two RecyclerViews and two custom views from the base library. The inflate
 * overloads create the view tree and pass it to bind. bind checks the eight ids one after another
 * and returns a binding only when every one resolves; otherwise it throws with the missing id's
 * resource name. The fields are final and set once in the private constructor, so a binding always
 * matches the tree it was built from.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.CashOutInformationView;
import cn.selsalia.baselibrary.view.EditTextWithDel;
import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class ActivitySelectBankBinding implements ViewBinding {
  /**
   * The constructor takes this after the cast in bind, so it is only ever a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithDel editSearch;

  @NonNull
  public final CashOutInformationView itemBankZhaoshang;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvBank;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TitleView titleView;

  /**
   * Argument order must follow the parameter list; rvBank and rvSearchResult share a type, so
   * swapping them would still compile but wire the wrong lists.
   */
  private ActivitySelectBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithDel editSearch, @NonNull CashOutInformationView itemBankZhaoshang,
      @NonNull ImageView ivSearch, @NonNull LinearLayout ll2, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvBank, @NonNull RecyclerView rvSearchResult,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.itemBankZhaoshang = itemBankZhaoshang;
    this.ivSearch = ivSearch;
    this.ll2 = ll2;
    this.llSearch = llSearch;
    this.rvBank = rvBank;
    this.rvSearchResult = rvSearchResult;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no container; the returned root has no parent until the caller adds it.
   */
  @NonNull
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is still given to the inflater so the root's layout attributes are resolved against it,
   * even though attaching happens separately below.
   */
  @NonNull
  public static ActivitySelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree, for example one created by the caller, as long as it
   * carries all eight ids below its root.
   */
  @NonNull
  public static ActivitySelectBankBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the same order as the fields, so when several ids are absent the error names
    // the earliest one, edit_search before item_bank_zhaoshang and so on.
    missingId: {
      id = R.id.edit_search;
      EditTextWithDel editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.item_bank_zhaoshang;
      CashOutInformationView itemBankZhaoshang = ViewBindings.findChildViewById(rootView, id);
      if (itemBankZhaoshang == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_bank;
      RecyclerView rvBank = ViewBindings.findChildViewById(rootView, id);
      if (rvBank == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivitySelectBankBinding((ConstraintLayout) rootView, editSearch,
          itemBankZhaoshang, ivSearch, ll2, llSearch, rvBank, rvSearchResult, titleView);
    }
    // Runs only after a break; the successful path returns inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
