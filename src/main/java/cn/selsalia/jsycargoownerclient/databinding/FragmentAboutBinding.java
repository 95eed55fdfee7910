/*
 * Wraps the fragment_about layout, whose ConstraintLayout root holds an image, three TextViews and
 * a TitleView from the base library. The inflate overloads turn the layout into views and pass its
 * root to bind. bind fetches the five children by id in the order they are declared and stops at
 * the first one that is absent, reporting its resource name in a NullPointerException. When bind
 * succeeds, every public field refers to a view inside getRoot's tree.
 */
package cn.selsalia.jsycargoownerclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.selsalia.baselibrary.view.TitleView;
import cn.selsalia.jsycargoownerclient.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TitleView titleViewAbout;

  /**
   * The constructor is private and assigns each field once, so the fields cannot be reassigned
   * after bind returns.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView24, @NonNull TextView textView42, @NonNull TextView textView43,
      @NonNull TextView textView44, @NonNull TitleView titleViewAbout) {
    this.rootView = rootView;
    this.imageView24 = imageView24;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.titleViewAbout = titleViewAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing no parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the root of fragment_about rather
    // than parent. bind depends on that, because it looks for the ids under the view it receives.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // This line requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.titleView_about;
      TitleView titleViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (titleViewAbout == null) {
        break missingId;
      }

      // A ClassCastException is raised here if the layout's root is not a ConstraintLayout.
      return new FragmentAboutBinding((ConstraintLayout) rootView, imageView24, textView42,
          textView43, textView44, titleViewAbout);
    }
    // id keeps the value of the lookup that broke out. For example, when textView43 is missing,
    // the message names textView43, after imageView24 and textView42 were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
