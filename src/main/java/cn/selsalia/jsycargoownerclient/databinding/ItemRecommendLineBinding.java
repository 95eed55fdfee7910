/*
 * Binds the item_recommend_line layout, where the root ConstraintLayout also serves as the
 * clRecommendLine field and five children are looked up by id. inflate may add the root to a
 * parent itself and then delegates to bind. bind checks iv_logo, line5, rb_score, rv_label and
 * tv_company_name in that order and throws, naming the first one absent.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.jsycargoownerclient.R;

public final class ItemRecommendLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout clRecommendLine;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View line5;

  @NonNull
  public final RatingBar rbScore;

  /**
   * A label list; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvCompanyName;

  private ItemRecommendLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendLine, @NonNull ImageView ivLogo, @NonNull View line5,
      @NonNull RatingBar rbScore, @NonNull RecyclerView rvLabel,
      @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.clRecommendLine = clRecommendLine;
    this.ivLogo = ivLogo;
    this.line5 = line5;
    this.rbScore = rbScore;
    this.rvLabel = rvLabel;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only by addView, so bind always sees the item's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.item_recommend_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails here with a
      // ClassCastException before any missing-view check runs.
      ConstraintLayout clRecommendLine = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.rb_score;
      RatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // The cast here repeats the one above, so the root field and clRecommendLine hold the same
      // view.
      return new ItemRecommendLineBinding((ConstraintLayout) rootView, clRecommendLine, ivLogo,
          line5, rbScore, rvLabel, tvCompanyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
