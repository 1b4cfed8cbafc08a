/*
 * Wraps an inflated fragment_product tree: a FrameLayout root holding a ListView and a
 * ComposeView. Inflation always passes through bind, which looks up both children in order and
 * throws naming the first one that is missing.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import androidx.compose.ui.platform.ComposeView;

import li.yapp.sdk.R;

/**
 * Binds fragment_product: the catalog list and its loading screen under a FrameLayout root.
 */
public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ComposeView loadingContainer;

  public FragmentProductBinding(@NonNull FrameLayout rootView,
      @NonNull ListView list,
      @NonNull ComposeView loadingContainer) {
    this.rootView = rootView;
    this.list = list;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
   * the view comes back detached.
   */
  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is left to the check below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A null lookup breaks out of this block with id still holding the id that failed. If list is
    // missing, the error names R.id.list and loading_container is never looked up.
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_container;
      ComposeView loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a non-FrameLayout root throws ClassCastException at
      // this cast.
      return new FragmentProductBinding((FrameLayout) rootView, list, loadingContainer);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
