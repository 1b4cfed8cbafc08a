/*
 * Wraps an inflated fragment_scrollmenu tree: a FrameLayout root with a FrameLayout, a ViewPager2
 * and a ComposeView. Both inflate overloads pass the new view to bind. bind looks the three
 * children up in order and throws, naming the first id that is missing.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import li.yapp.sdk.R;

/**
 * Binds fragment_scrollmenu: the menu bar, the pager of the items' pages and the loading screen.
 */
public final class FragmentScrollmenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingScreen;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ComposeView scrollMenuBar;

  /**
   * The parameter order here (loading screen, pager, menu bar) matches bind's lookup order; the
   * constructor stores the references without checking them.
   */
  public FragmentScrollmenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingScreen, @NonNull ViewPager2 pager,
      @NonNull ComposeView scrollMenuBar) {
    this.rootView = rootView;
    this.loadingScreen = loadingScreen;
    this.pager = pager;
    this.scrollMenuBar = scrollMenuBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root's layout_ attributes have no parent to build
   * LayoutParams from.
   */
  @NonNull
  public static FragmentScrollmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScrollmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root; a non-null parent only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_scrollmenu, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrollmenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each missing child breaks out of this block with id still holding its id. Example:
    // loading_screen and pager are found, scroll_menu_bar is not, so the error names
    // R.id.scroll_menu_bar.
    missingId: {
      id = R.id.loading_screen;
      FrameLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.scroll_menu_bar;
      ComposeView scrollMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollMenuBar == null) {
        break missingId;
      }

      // Reached only when all three lookups return views; a root that is not a FrameLayout fails
      // this cast with ClassCastException.
      return new FragmentScrollmenuBinding((FrameLayout) rootView, loadingScreen, pager,
          scrollMenuBar);
    }
    // Maps the failing id back to its package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
