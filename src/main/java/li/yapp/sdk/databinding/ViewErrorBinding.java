/*
 * Gives typed access to the error view's three required children: action button, message and
 * title. Both inflate overloads end in bind. bind looks them up in the order action, message,
 * title and throws a NullPointerException naming the first one missing, so it returns only when
 * all three are found.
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
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds view_error: the error view's title, message and action button.
 */
public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button errorAction;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  public ViewErrorBinding(@NonNull LinearLayout rootView, @NonNull Button errorAction,
      @NonNull TextView errorMessage, @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.errorAction = errorAction;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.error_action;
      Button errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      // Checked only when the button exists; if both message and title are absent, id holds
      // R.id.error_message, so only that id is reported.
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes last; a different root type throws ClassCastException after
      // all lookups succeed.
      return new ViewErrorBinding((LinearLayout) rootView, errorAction, errorMessage, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
