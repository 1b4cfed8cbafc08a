/*
 * Inflates or wraps the fragment_book layout and keeps typed references to its RecyclerView and
 * loading-screen FrameLayout. Both inflate overloads end in bind, which looks each required child
 * up by id and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.R;

/**
 * Binds fragment_book: the book series grid and its loading screen under a FrameLayout root.
 */
public final class FragmentBookBinding implements ViewBinding {
  /**
   * The layout's outermost view; getRoot returns this same object, which is what gets placed in
   * the view hierarchy.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout loadingScreen;

  public FragmentBookBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout loadingScreen) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingScreen = loadingScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, with parent only supplying layout params; when
   * attachToParent is true the root is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      FrameLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      return new FragmentBookBinding((FrameLayout) rootView, recyclerView, loadingScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
