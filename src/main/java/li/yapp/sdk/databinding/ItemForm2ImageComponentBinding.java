/*
 * Binds an item_form2_image_component tree, whose LinearLayout root also fills the linearLayout
 * field. bind makes a single lookup, for image, and throws naming it when it is absent; otherwise
 * it returns a binding whose three fields hold two distinct views.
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
 * Binds item_form2_image_component: an image component: the image in its row.
 */
public final class ItemForm2ImageComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView: bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout linearLayout;

  public ItemForm2ImageComponentBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.image = image;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForm2ImageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForm2ImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form2_image_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForm2ImageComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // With only one lookup, a break always leaves id as R.id.image.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once for each field that shares it.
      return new ItemForm2ImageComponentBinding((LinearLayout) rootView, image, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
