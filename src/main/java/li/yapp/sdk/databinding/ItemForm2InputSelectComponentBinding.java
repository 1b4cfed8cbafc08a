/*
 * Holds typed references to the five child views of an item_form2_input_select_component row. bind
 * looks up error_message, label_required, name, select_container and value in that order and
 * returns the binding only when all are found. The one-argument inflate delegates to the
 * three-argument one, which inflates and then binds.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds item_form2_input_select_component: a select: title, required label, the field showing the choice and the errors.
 */
public final class ItemForm2InputSelectComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView labelRequired;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout selectContainer;

  /**
   * The view bound to id value; like the other fields it is never null in a binding made by bind.
   */
  @NonNull
  public final TextView value;

  public ItemForm2InputSelectComponentBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage, @NonNull TextView labelRequired, @NonNull TextView name, @NonNull LinearLayout selectContainer, @NonNull TextView value) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.labelRequired = labelRequired;
    this.name = name;
    this.selectContainer = selectContainer;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ItemForm2InputSelectComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForm2InputSelectComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the root; when attachToParent is true, the
    // addView that follows does it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_form2_input_select_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForm2InputSelectComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each null result breaks with id unchanged, so a tree lacking only value passes four lookups
    // and then throws naming value.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.label_required;
      TextView labelRequired = ViewBindings.findChildViewById(rootView, id);
      if (labelRequired == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a wrong root type surfaces only when every
      // child exists.
      return new ItemForm2InputSelectComponentBinding((LinearLayout) rootView, errorMessage, labelRequired, name, selectContainer, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
