/*
 * Binds the dialog_fragment_base_bottom_sheet layout. inflate builds it, and bind finds the
 * content FrameLayout and the knob bar under the LinearLayout root, throwing NullPointerException
 * for the first one missing. knobBar is typed as a plain View, so only View methods are available
 * on it without a cast.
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
import android.widget.LinearLayout;

import li.yapp.sdk.R;

/**
 * Binds dialog_fragment_base_bottom_sheet: the sheet's knob bar over the content holding the
 * child fragment.
 */
public final class DialogFragmentBaseBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View knobBar;

  public DialogFragmentBaseBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull View knobBar) {
    this.rootView = rootView;
    this.content = content;
    this.knobBar = knobBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so bind receives the root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBaseBottomSheetBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the code after the block can name whichever view was
    // absent; content is checked before knob_bar.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.knob_bar;
      View knobBar = ViewBindings.findChildViewById(rootView, id);
      if (knobBar == null) {
        break missingId;
      }

      // Both views were found. The cast requires the root to be a LinearLayout.
      return new DialogFragmentBaseBottomSheetBinding((LinearLayout) rootView, content, knobBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
