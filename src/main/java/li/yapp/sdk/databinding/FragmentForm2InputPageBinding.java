/*
 * Inflates or wraps the fragment_form2_input_page layout, whose root view is itself the
 * RecyclerView, so no children are looked up by id.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.R;

/**
 * Binds fragment_form2_input_page: one input page: the list of its components.
 */
public final class FragmentForm2InputPageBinding implements ViewBinding {
  /**
   * rootView and recyclerView always hold the same object, as bind passes the one view for both.
   */
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentForm2InputPageBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForm2InputPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached with parent for layout params, then adds the root to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentForm2InputPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_form2_input_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForm2InputPageBinding bind(@NonNull View rootView) {
    // No presence check is needed; a root that is not a RecyclerView throws ClassCastException on
    // the cast.
    return new FragmentForm2InputPageBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
