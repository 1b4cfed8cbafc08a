/*
 * Gives one inflated grid_stampcard cell typed fields for its three images. Its only inflate form
 * takes a parent and an attach flag and ends in bind, which finds background_image, stamp_image
 * and badge_image in that order and builds the binding only when all three exist.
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
 * Binds grid_stampcard: one stamp cell, its background, its stamp and its badge.
 */
public final class GridStampcardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView stampImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Stores the references without checks; bind is where their presence is verified.
   */
  public GridStampcardBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ImageView stampImage, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.stampImage = stampImage;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridStampcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the cell gets parent's layout params without being added; addView
    // runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_stampcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridStampcardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to it, e.g. R.id.badge_image when the first two images
    // were found, and the exception names that id.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.stamp_image;
      ImageView stampImage = ViewBindings.findChildViewById(rootView, id);
      if (stampImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new GridStampcardBinding((FrameLayout) rootView, backgroundImage, stampImage, badgeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
