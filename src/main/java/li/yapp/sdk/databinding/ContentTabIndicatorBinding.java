/*
 * Gives typed access to the single tab button of the content_tab_indicator layout. inflate builds
 * the layout and passes its root to bind, which finds the button under it and wraps both, or
 * throws NullPointerException naming the id when the button is absent.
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
import android.widget.FrameLayout;

import li.yapp.sdk.R;

/**
 * Binds content_tab_indicator: one tab button of a content tab bar under a FrameLayout root.
 */
public final class ContentTabIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button contentTabButton;

  public ContentTabIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull Button contentTabButton) {
    this.rootView = rootView;
    this.contentTabButton = contentTabButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. It is added to parent
    // afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.content_tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTabIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.content_tab_button;
      Button contentTabButton = ViewBindings.findChildViewById(rootView, id);
      if (contentTabButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type throws
      // ClassCastException.
      return new ContentTabIndicatorBinding((FrameLayout) rootView, contentTabButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
