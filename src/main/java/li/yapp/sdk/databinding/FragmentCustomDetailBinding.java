/*
 * Inflates or wraps the fragment_custom_detail layout and keeps typed references to two separate
 * ProgressBars, the SwipeRefreshLayout and the YLSwipeRefreshWebView it hosts. inflate defers to
 * bind, which looks all four up by id and either returns a complete binding or throws naming the
 * first missing id.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import li.yapp.sdk.R;
import li.yapp.sdk.features.webview.presentation.customview.YLSwipeRefreshWebView;

/**
 * Binds fragment_custom_detail: the web view inside its pull-to-refresh layout, the page load
 * progress bar and the loading indicator, under a FrameLayout root.
 */
public final class FragmentCustomDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * loading and progressBar are distinct ProgressBars found by different ids (loading and
   * progress_bar); swapping them in the constructor would compile but bind the wrong widgets.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final YLSwipeRefreshWebView webView;

  public FragmentCustomDetailBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull YLSwipeRefreshWebView webView) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressBar = progressBar;
    this.swipeLayout = swipeLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent contributes only layout params, then attaches explicitly;
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentCustomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookup order is loading, progress_bar, swipe_layout, web_view; web_view is searched from the
    // root, not from swipeLayout, so it is found wherever it sits below the root.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      YLSwipeRefreshWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; rootView must be a FrameLayout or the cast
      // throws ClassCastException.
      return new FragmentCustomDetailBinding((FrameLayout) rootView, loading, progressBar, swipeLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
