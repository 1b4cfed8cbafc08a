/*
 * Maps the dialog_gps layout onto typed fields: the close and settings buttons, the message, the
 * progress bar and the title under a LinearLayout root. inflate creates the views and forwards the
 * root to bind. bind resolves each required view in turn and builds the binding only if all five
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds dialog_gps: the check-in message dialog with its title, message, progress and buttons.
 */
public final class DialogGpsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final TextView title;

  public DialogGpsBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull TextView message, @NonNull ProgressBar progress, @NonNull Button settingsButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.message = message;
    this.progress = progress;
    this.settingsButton = settingsButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the root, not the parent, reaches bind.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Order of checks: close_button, message, progress, settings_button, title. With several
      // views absent, the message names only the earliest of these.
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.settings_button;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five lookups passed. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new DialogGpsBinding((LinearLayout) rootView, closeButton, message, progress,
          settingsButton, title);
    }
    // id still holds the failed lookup's id here; for example, a layout without a progress bar
    // yields a message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
