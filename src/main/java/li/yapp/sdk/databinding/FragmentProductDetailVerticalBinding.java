/*
 * Wraps an inflated fragment_product_detail_vertical tree: a FrameLayout root holding a ListView
 * and a ComposeView. inflate always routes the new view through bind, which finds both children in
 * order and throws, naming the first that is absent.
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
 * Binds fragment_product_detail_vertical: the product's image list and its loading screen under a
 * FrameLayout root.
 */
public final class FragmentProductDetailVerticalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ComposeView loadingScreen;

  /**
   * Assigns the references without checking them; only bind checks that each one exists before
   * calling this.
   */
  public FragmentProductDetailVerticalBinding(@NonNull FrameLayout rootView,
      @NonNull ListView list,
      @NonNull ComposeView loadingScreen) {
    this.rootView = rootView;
    this.list = list;
    this.loadingScreen = loadingScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes have no parent to build
   * LayoutParams from.
   */
  @NonNull
  public static FragmentProductDetailVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only in the check below, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_detail_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A null lookup breaks out with id still set to the failing lookup. If loading_screen is
    // absent after list was found, the error names R.id.loading_screen.
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      ComposeView loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new FragmentProductDetailVerticalBinding((FrameLayout) rootView, list, loadingScreen);
    }
    // Converts the id that failed into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
