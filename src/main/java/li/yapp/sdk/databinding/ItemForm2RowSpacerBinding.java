/*
 * Wraps a layout whose root is a single Space with no children, used to fill out a row. The
 * inflate overloads produce the view and bind only casts it, so nothing can fail except that cast.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import li.yapp.sdk.R;

/**
 * Binds item_form2_row_spacer: the empty end of a page row whose components leave room.
 */
public final class ItemForm2RowSpacerBinding implements ViewBinding {
  @NonNull
  public final Space rootView;

  public ItemForm2RowSpacerBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForm2RowSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForm2RowSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_form2_row_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForm2RowSpacerBinding bind(@NonNull View rootView) {
    // A root that is not a Space throws ClassCastException.
    return new ItemForm2RowSpacerBinding((Space) rootView);
  }
}
