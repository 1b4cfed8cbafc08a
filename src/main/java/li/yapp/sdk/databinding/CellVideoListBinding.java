/*
 * Ties the views of the cell_video_list layout to typed fields. inflate builds the layout and
 * hands its root to bind, which looks up the image and text views and builds the binding, or
 * throws naming the first missing id. The root serves as both rootView and cellContainer, so those
 * two fields hold the same LinearLayout.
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
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds cell_video_list: a list cell with the video's thumbnail and title.
 */
public final class CellVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text;

  /**
   * Stores the views as given with no checks; bind is the path that makes sure each one exists
   * before calling this.
   */
  public CellVideoListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cellContainer, @NonNull ImageView imageView, @NonNull TextView text) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.imageView = imageView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind gets the layout root
    // itself; inflating with attach set to true would return the parent instead. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.cell_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVideoListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the absent view; for example, a
    // missing text view makes the message name R.id.text.
    int id;
    missingId: {
      // The root itself carries the cell_container id.
      LinearLayout cellContainer = (LinearLayout) rootView;

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CellVideoListBinding((LinearLayout) rootView, cellContainer, imageView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
