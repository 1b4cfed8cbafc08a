/*
 * Binds the dialog_telretor layout: a FrameLayout root holding a Compose-hosted close button and a
 * RecyclerView. inflate builds the layout and passes its root to bind. bind resolves both views in
 * turn, throwing NullPointerException with the resource name of the first one absent.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import li.yapp.sdk.R;

/**
 * Binds dialog_telretor: the popup's cell list with the close button over its top end.
 */
public final class DialogTelretorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  public DialogTelretorBinding(@NonNull FrameLayout rootView, @NonNull ComposeView closeButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTelretorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTelretorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so bind receives the root itself. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_telretor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTelretorBinding bind(@NonNull View rootView) {
    // id records each lookup in turn, close_button then recycler_view, so the failure message
    // names the one not found.
    int id;
    missingId: {
      id = R.id.close_button;
      ComposeView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both views exist. The cast requires a FrameLayout root.
      return new DialogTelretorBinding((FrameLayout) rootView, closeButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
