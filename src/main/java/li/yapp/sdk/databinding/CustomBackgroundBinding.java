/*
 * Wraps the custom_background layout. inflate builds it, and bind finds the one required image
 * view under the FrameLayout root, throwing NullPointerException with the resource name if that
 * view is missing.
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

import li.yapp.sdk.R;

/**
 * Binds custom_background: the screen's background colour (the root) and its background image.
 */
public final class CustomBackgroundBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView customBackgroundImageView;

  public CustomBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView customBackgroundImageView) {
    this.rootView = rootView;
    this.customBackgroundImageView = customBackgroundImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here, after inflation, means bind always gets the layout root and not the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBackgroundBinding bind(@NonNull View rootView) {
    // Only one view is required, so a plain check stands in for the labelled block. The message is
    // the fixed prefix followed by the full name that getResourceName returns for
    // custom_background_image_view.
    int id = R.id.custom_background_image_view;
    ImageView customBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
    if (customBackgroundImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout fails this cast.
    return new CustomBackgroundBinding((FrameLayout) rootView, customBackgroundImageView);
  }
}
