/*
 * Wraps the list header layout, whose root view is itself the title text, so the binding's root
 * and pageTitle are the same object. Both inflate paths end in bind, which does no child lookup.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds item_form2_list_header: the list screen's title.
 */
public final class ItemForm2ListHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView pageTitle;

  public ItemForm2ListHeaderBinding(@NonNull TextView rootView, @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForm2ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForm2ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done separately, so bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.item_form2_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForm2ListHeaderBinding bind(@NonNull View rootView) {
    // Both fields get the root, so there is no missing-view error path; a root that is not a
    // TextView throws ClassCastException instead.
    return new ItemForm2ListHeaderBinding((TextView) rootView, (TextView) rootView);
  }
}
