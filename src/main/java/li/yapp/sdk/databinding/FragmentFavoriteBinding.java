/*
 * Inflates or wraps the fragment_favorite layout and keeps typed references to the favourites
 * RecyclerView, its empty-state TextView and a loading-screen FrameLayout nested in the
 * FrameLayout root. Both inflate overloads end in bind, which builds the binding only when all
 * three children are found.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds fragment_favorite: the favourite list, its empty message and the loading screen.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  /**
   * A FrameLayout distinct from rootView, found by loading_screen; both fields share a type, so
   * they are easy to confuse.
   */
  @NonNull
  public final FrameLayout loadingScreen;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentFavoriteBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyMessage,
      @NonNull FrameLayout loadingScreen, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.loadingScreen = loadingScreen;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added to parent only when asked, so attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Order is empty_message, loading_screen, recycler_view; e.g. if loading_screen is absent, id
    // still holds R.id.loading_screen when the block breaks and recycler_view is not searched.
    missingId: {
      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      FrameLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a FrameLayout.
      return new FragmentFavoriteBinding((FrameLayout) rootView, emptyMessage, loadingScreen,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
