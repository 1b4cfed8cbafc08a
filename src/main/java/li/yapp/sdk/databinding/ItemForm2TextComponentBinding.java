/*
 * Wraps a text component layout whose root is the TextView itself, so rootView and text refer to
 * the same view. Both inflate overloads end in bind, which only casts the root.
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
 * Binds item_form2_text_component: a text component.
 */
public final class ItemForm2TextComponentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public ItemForm2TextComponentBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForm2TextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForm2TextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the view its layout params; attaching separately
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_form2_text_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForm2TextComponentBinding bind(@NonNull View rootView) {
    // No child lookup takes place, so there is no missing-view error; a root that is not a
    // TextView throws ClassCastException.
    return new ItemForm2TextComponentBinding((TextView) rootView, (TextView) rootView);
  }
}
