/*
 * Binds the main activity layout: a FrameLayout root holding a fragment container, Compose views
 * for the error screen, navigation bar and tab bar, several layout containers, a progress bar and
 * an included custom background with its own binding. bind finds each child by id in a fixed
 * order, and the first one missing ends the search with a NullPointerException naming that id.
 * When every view is present it builds one holder with twelve final fields.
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
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import li.yapp.sdk.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView content;

  /**
   * A nested binding rather than a view: the included layout's root is wrapped by
   * CustomBackgroundBinding.bind, and its views are reached through this object.
   */
  @NonNull
  public final CustomBackgroundBinding customBackgroundView;

  @NonNull
  public final ComposeView errorScreen;

  @NonNull
  public final ConstraintLayout mainContentContainer;

  @NonNull
  public final FrameLayout musicPlayerContainer;

  @NonNull
  public final ComposeView navigationBar;

  @NonNull
  public final FrameLayout navigationBarContentContainer;

  @NonNull
  public final ConstraintLayout navigationBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ComposeView tabbar;

  @NonNull
  public final FrameLayout tangerineIconLayout;

  /**
   * Takes the views in field order and checks none of them; bind supplies them only after each
   * lookup has succeeded.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView content,
      @NonNull CustomBackgroundBinding customBackgroundView, @NonNull ComposeView errorScreen,
      @NonNull ConstraintLayout mainContentContainer,
      @NonNull FrameLayout musicPlayerContainer, @NonNull ComposeView navigationBar,
      @NonNull FrameLayout navigationBarContentContainer,
      @NonNull ConstraintLayout navigationBarLayout, @NonNull ProgressBar progressBar,
      @NonNull ComposeView tabbar, @NonNull FrameLayout tangerineIconLayout) {
    this.rootView = rootView;
    this.content = content;
    this.customBackgroundView = customBackgroundView;
    this.errorScreen = errorScreen;
    this.mainContentContainer = mainContentContainer;
    this.musicPlayerContainer = musicPlayerContainer;
    this.navigationBar = navigationBar;
    this.navigationBarContentContainer = navigationBarContentContainer;
    this.navigationBarLayout = navigationBarLayout;
    this.progressBar = progressBar;
    this.tabbar = tabbar;
    this.tangerineIconLayout = tangerineIconLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back; if attachToParent is true
    // the root is added to parent afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The labeled block lets every failed lookup share one exit by break instead of repeating the
    // throw.
    missingId: {
      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.custom_background_view;
      // Found as a plain View because the include's root is wrapped by its own binding on the next
      // step.
      View customBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (customBackgroundView == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing include is reported under
      // custom_background_view; any error inside the nested bind comes from
      // CustomBackgroundBinding.
      CustomBackgroundBinding binding_customBackgroundView = CustomBackgroundBinding.bind(customBackgroundView);

      id = R.id.error_screen;
      ComposeView errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }

      id = R.id.main_content_container;
      ConstraintLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.music_player_container;
      FrameLayout musicPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      ComposeView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.navigation_bar_content_container;
      FrameLayout navigationBarContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarContentContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar_layout;
      ConstraintLayout navigationBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabbar;
      ComposeView tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.tangerine_icon_layout;
      FrameLayout tangerineIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (tangerineIconLayout == null) {
        break missingId;
      }

      // All eleven lookups passed by this point; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, content, binding_customBackgroundView,
          errorScreen, mainContentContainer, musicPlayerContainer, navigationBar,
          navigationBarContentContainer, navigationBarLayout, progressBar, tabbar,
          tangerineIconLayout);
    }
    // Example: if content and custom_background_view are found but error_screen is not, id still
    // holds error_screen's id, so the message names that view and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
