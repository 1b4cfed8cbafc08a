/*
 * Gives a cell three fixed ImageView slots, photo0 to photo2, taken from one inflated row. Both
 * inflate overloads end in bind, and the one-argument form passes a null parent and does not
 * attach. bind fails fast with an exception naming the first absent slot, so callers can use the
 * photos without null checks.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import li.yapp.sdk.R;

/**
 * Binds cell_photo_collection: a row of three photos under a LinearLayout root.
 */
public final class CellPhotoCollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView photo0;

  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  public CellPhotoCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photo0,
      @NonNull ImageView photo1,
      @NonNull ImageView photo2) {
    this.rootView = rootView;
    this.photo0 = photo0;
    this.photo1 = photo1;
    this.photo2 = photo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPhotoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPhotoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_photo_collection, parent, false);
    // With attachToParent true, parent must be non-null. The root is inflated detached and then
    // added at the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPhotoCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Slots are checked in the order 0, 1, 2, so if photo1 and photo2 are both missing, the
      // exception names photo1.
      id = R.id.photo0;
      ImageView photo0 = ViewBindings.findChildViewById(rootView, id);
      if (photo0 == null) {
        break missingId;
      }

      id = R.id.photo1;
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when every photo exists.
      return new CellPhotoCollectionBinding((LinearLayout) rootView, photo0, photo1, photo2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
