/*
 * Holds a point card cell's image and the FrameLayout that the card's content goes into, both
 * found under a FrameLayout root. inflate builds the view detached, optionally adds it to parent,
 * and then delegates to bind. bind stops at the first missing child and throws with that child's
 * resource name.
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
 * Binds cell_point_card: one point card cell, its background image and its content container, under a FrameLayout root.
 */
public final class CellPointCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Separate from rootView: it is found among the root's descendants, never the root itself.
   */
  @NonNull
  public final FrameLayout contentContainer;

  public CellPointCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.image = image;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_point_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPointCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // image is checked before content_container, so when both are absent the message names
      // image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the FrameLayout cast can still throw
      // ClassCastException for a root of another type.
      return new CellPointCardBinding((FrameLayout) rootView, image, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
