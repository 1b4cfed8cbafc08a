/*
 * Binds a video timeline cell in which the root LinearLayout doubles as the cell container and
 * holds an icon and text below it. inflate produces the detached root and may append it to parent.
 * bind then resolves the two children and throws naming the first missing one.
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
 * Binds cell_video: a timeline cell with the video's image and title.
 */
public final class CellVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root.
   */
  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public CellVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cellContainer, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself carries the cell_container id.
      LinearLayout cellContainer = (LinearLayout) rootView;

      // The root cast above has already run, so a non-LinearLayout root throws ClassCastException
      // before either lookup. icon is then checked before text.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CellVideoBinding((LinearLayout) rootView, cellContainer, icon, text);
    }
    // id holds the lookup that failed, for example R.id.text when only the text is missing, and
    // its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
