/*
 * Binds the company-search layout to its LinearLayout root, a search button, a company EditText
 * and one TextView. inflate builds the tree and hands it to bind. bind checks all three ids before
 * creating the holder and throws on the first one it cannot find.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.JsCommonButton;
import cn.selsalia.jsycargoownerclient.R;

/**
 * Holds the views of R.layout.fragment_company_search.
 */
public final class FragmentCompanySearchBinding implements ViewBinding {
  /**
   * This is the view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JsCommonButton btnSearch;

  @NonNull
  public final EditText etCompany;

  /**
   * This view is looked up last, so it is reported missing only when the button and the edit text
   * were both found.
   */
  @NonNull
  public final TextView tvTootleSearchCount;

  private FragmentCompanySearchBinding(@NonNull LinearLayout rootView,
      @NonNull JsCommonButton btnSearch, @NonNull EditText etCompany,
      @NonNull TextView tvTootleSearchCount) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etCompany = etCompany;
    this.tvTootleSearchCount = tvTootleSearchCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters unless
    // attachToParent asks for the explicit addView.
    View root = inflater.inflate(R.layout.fragment_company_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanySearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_search;
      // The result is cast to JsCommonButton on assignment; a different view class under
      // btn_search throws ClassCastException.
      JsCommonButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.tv_tootle_search_count;
      TextView tvTootleSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTootleSearchCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a tree whose root is another class fails
      // with ClassCastException.
      return new FragmentCompanySearchBinding((LinearLayout) rootView, btnSearch, etCompany,
          tvTootleSearchCount);
    }
    // The resource name, not the raw integer, goes into the message, so the failure names the
    // missing id directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
