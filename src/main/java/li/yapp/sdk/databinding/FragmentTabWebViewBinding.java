/*
 * Gives typed access to the two child views of a fragment_tab_web_view tree. Either inflate path
 * ends in bind, which looks up compose_view and then tab_web_view_container and builds the binding
 * only when both exist; otherwise it throws a NullPointerException naming the first absent id. The
 * returned object holds nothing but these references and the root.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import li.yapp.sdk.R;

/**
 * Binds fragment_tab_web_view: the ComposeView of the bar above and the container of the web view
 * fragment below, under a vertical LinearLayout root.
 */
public final class FragmentTabWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FragmentContainerView tabWebViewContainer;

  /**
   * Takes the views as given without checking them; bind calls it only after both lookups
   * succeeded.
   */
  public FragmentTabWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull FragmentContainerView tabWebViewContainer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.tabWebViewContainer = tabWebViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate only for layout params; attachToRoot stays false so that addView
    // below is the single place the root is attached.
    View root = inflater.inflate(R.layout.fragment_tab_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A null from either lookup jumps past the return to the error code, with id still naming that
    // view.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.tab_web_view_container;
      FragmentContainerView tabWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabWebViewContainer == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException if the given view is of
      // another type.
      return new FragmentTabWebViewBinding((LinearLayout) rootView, composeView, tabWebViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
