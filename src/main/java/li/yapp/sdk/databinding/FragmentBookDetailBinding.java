/*
 * Inflates or wraps the fragment_book_detail layout and keeps typed references to its paging
 * scroll view, the LinearLayout holding the scrolled content, the read button and the progress
 * indicator. inflate delegates to bind, which requires all four children and fails on the first
 * one missing.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import li.yapp.sdk.features.ebook.presentation.view.customview.BookDetailPagingScrollView;

import li.yapp.sdk.R;

/**
 * Binds fragment_book_detail: the paged row of preview pages, the read button and the progress
 * indicator under a FrameLayout root.
 */
public final class FragmentBookDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BookDetailPagingScrollView scrollView;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final Button readButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * Stores the views as given without checking them; only bind verifies that each was found in the
   * layout.
   */
  public FragmentBookDetailBinding(@NonNull FrameLayout rootView,
      @NonNull BookDetailPagingScrollView scrollView,
      @NonNull LinearLayout scrollContent,
      @NonNull Button readButton,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.scrollContent = scrollContent;
    this.readButton = readButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes parent for layout params but never attaches during inflation; adding to
   * parent is a separate step, which fails with a null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run scroll_view, scroll_content, read_button, progress and break at the first null:
    // for a layout lacking read_button, id is left at R.id.read_button and progress is never
    // searched.
    missingId: {
      id = R.id.scroll_view;
      BookDetailPagingScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.read_button;
      Button readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null; the cast throws ClassCastException if
      // the root view is not a FrameLayout.
      return new FragmentBookDetailBinding((FrameLayout) rootView, scrollView, scrollContent, readButton, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
