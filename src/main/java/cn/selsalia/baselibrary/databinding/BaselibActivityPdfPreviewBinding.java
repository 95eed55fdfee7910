/*
 * Holds the PDF preview layout: a LinearLayout root with a TitleView and a RecyclerView.
 * PdfPreviewActivity sets the title, hands the TitleView's placeholder to the status bar and fills
 * the list with one bitmap per page.
 */
package cn.selsalia.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.selsalia.baselibrary.R;
import cn.selsalia.baselibrary.view.TitleView;

public final class BaselibActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RecyclerView rvPdf;

  private BaselibActivityPdfPreviewBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView, @NonNull RecyclerView rvPdf) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.rvPdf = rvPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaselibActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaselibActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false here so the root itself is returned for bind; the parent, if given, only
    // shapes the layout params, and addView attaches afterwards.
    View root = inflater.inflate(R.layout.baselib_activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaselibActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws; children are found once by id.
    return new BaselibActivityPdfPreviewBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_view), rootView.findViewById(R.id.rv_pdf));
  }
}
