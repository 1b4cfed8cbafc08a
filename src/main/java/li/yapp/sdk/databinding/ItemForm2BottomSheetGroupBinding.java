/*
 * Wraps an item_form2_bottom_sheet_group tree whose root is itself the RecyclerView. bind makes no
 * lookup, so it cannot fail on a missing child; it only casts the root.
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
 * Binds item_form2_bottom_sheet_group: one page of the option sheet: the list of its rows.
 */
public final class ItemForm2BottomSheetGroupBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Refers to the same object as rootView; bind passes the one root view for both arguments.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public ItemForm2BottomSheetGroupBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForm2BottomSheetGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForm2BottomSheetGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_form2_bottom_sheet_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForm2BottomSheetGroupBinding bind(@NonNull View rootView) {
    // Both casts apply to the root, so a root that is not a RecyclerView throws ClassCastException
    // here instead of the missing-view exception the other bindings use.
    return new ItemForm2BottomSheetGroupBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
