/*
 * Binds the photo frame action bar layout: a RelativeLayout root holding a title TextView and
 * three YLAnimationImageButton buttons. inflate builds the layout and passes its root to bind.
 * bind looks up each child by id and returns a holder exposing all four views as final fields, or
 * throws naming the first id it could not find.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;

public final class ActionbarPhotoFrameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final YLAnimationImageButton backButton;

  @NonNull
  public final YLAnimationImageButton closeButton;

  @NonNull
  public final YLAnimationImageButton libraryButton;

  /**
   * Stores the views as given and checks none of them; bind is the path that proves each one was
   * found first.
   */
  public ActionbarPhotoFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull YLAnimationImageButton backButton,
      @NonNull YLAnimationImageButton closeButton, @NonNull YLAnimationImageButton libraryButton) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.libraryButton = libraryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs; attaching is done by hand afterwards, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.actionbar_photo_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarPhotoFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.back_button;
      YLAnimationImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      YLAnimationImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.library_button;
      YLAnimationImageButton libraryButton = ViewBindings.findChildViewById(rootView, id);
      if (libraryButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActionbarPhotoFrameBinding((RelativeLayout) rootView, actionBarTitle, backButton,
          closeButton, libraryButton);
    }
    // Reached only through a break, so id still holds the id that failed, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
