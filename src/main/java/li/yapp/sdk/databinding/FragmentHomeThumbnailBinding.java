/*
 * Wraps the fragment_home_thumbnail layout, whose root is itself a ListView, exposing it both as
 * the root and as list.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import li.yapp.sdk.R;

/**
 * Binds fragment_home_thumbnail: the list of the thumbnail home layout (rows of the grid, or one
 * entry a row).
 */
public final class FragmentHomeThumbnailBinding implements ViewBinding {
  @NonNull
  public final ListView rootView;

  @NonNull
  public final ListView list;

  public FragmentHomeThumbnailBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here takes a parent; with a null parent and attachToParent false it
   * returns a detached root.
   */
  @NonNull
  public static FragmentHomeThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the lookup-based bindings, nothing is searched by id: a null root throws
   * NullPointerException with message rootView, and a non-ListView root throws ClassCastException
   * on the cast.
   */
  @NonNull
  public static FragmentHomeThumbnailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ListView list = (ListView) rootView;
    return new FragmentHomeThumbnailBinding(list, list);
  }
}
