/*
 * Inflates or wraps the fragment_form2 layout and keeps typed references to its background
 * ImageView, the FrameLayout that holds the form's screens and the ProgressBar. inflate goes
 * through bind, which requires all three children and throws a NullPointerException naming the
 * first one it cannot find.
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
import android.widget.ImageView;
import android.widget.ProgressBar;

import li.yapp.sdk.R;

/**
 * Binds fragment_form2: the form host: the background image, the container of the form's screens and the loading indicator.
 */
public final class FragmentForm2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * A FrameLayout nested under rootView, found by fragment_container; it is not the root even
   * though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentForm2Binding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage, @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only sets layout params; the optional addView
   * afterwards needs parent to be non-null.
   */
  @NonNull
  public static FragmentForm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForm2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups follow background_image, fragment_container, progress_bar and stop at the first
    // null, leaving id on the view to report.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast throws ClassCastException when rootView is not
      // a FrameLayout.
      return new FragmentForm2Binding((FrameLayout) rootView, backgroundImage, fragmentContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
