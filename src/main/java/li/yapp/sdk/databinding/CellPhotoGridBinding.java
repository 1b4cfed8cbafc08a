/*
 * Binds a single grid photo, so bind needs no labeled block: it looks up the one ImageView and
 * throws at once if it is absent. inflate passes the parent only for layout params and attaches by
 * hand. bind then casts the root to ConstraintLayout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * Binds cell_photo_grid: one photo of an album grid under a ConstraintLayout root.
 */
public final class CellPhotoGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView photoGridImage;

  public CellPhotoGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView photoGridImage) {
    this.rootView = rootView;
    this.photoGridImage = photoGridImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPhotoGridBinding bind(@NonNull View rootView) {
    int id = R.id.photo_grid_image;
    // Only descendants of the root are searched, so the root itself cannot be the photo. A root
    // that is not a ViewGroup yields null here and reaches the exception below.
    ImageView photoGridImage = ViewBindings.findChildViewById(rootView, id);
    if (photoGridImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast follows the lookup, so a wrong root type shows up as ClassCastException.
    return new CellPhotoGridBinding((ConstraintLayout) rootView, photoGridImage);
  }
}
