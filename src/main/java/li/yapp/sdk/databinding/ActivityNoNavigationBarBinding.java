/*
 * Binds the activity layout used without a navigation bar: a FrameLayout root, a FrameLayout
 * content area and an included custom background wrapped in its own CustomBackgroundBinding. bind
 * finds content first, then the include, and throws naming the first id that has no view.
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

import li.yapp.sdk.R;

public final class ActivityNoNavigationBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Nested binding for the included background, built from the view found under
   * custom_background_view.
   */
  @NonNull
  public final CustomBackgroundBinding customBackgroundView;

  public ActivityNoNavigationBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull CustomBackgroundBinding customBackgroundView) {
    this.rootView = rootView;
    this.content = content;
    this.customBackgroundView = customBackgroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the layout root; addView follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_no_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoNavigationBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.custom_background_view;
      // Looked up as a plain View and then handed to CustomBackgroundBinding.bind, which builds
      // the nested holder from it.
      View customBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (customBackgroundView == null) {
        break missingId;
      }
      CustomBackgroundBinding binding_customBackgroundView = CustomBackgroundBinding.bind(customBackgroundView);

      return new ActivityNoNavigationBarBinding((FrameLayout) rootView, content,
          binding_customBackgroundView);
    }
    // If content was found but the include was not, the message names custom_background_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
