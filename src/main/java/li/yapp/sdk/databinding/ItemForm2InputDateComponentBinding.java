/*
 * Exposes the six child views of an item_form2_input_date_component row through final fields.
 * inflate builds the tree and always goes through bind, which searches for date_edit,
 * edit_container, error_message, label_required, name and time_edit in that order. The first id
 * that finds nothing ends the search and becomes the subject of a NullPointerException; only a
 * full set of six gives a binding.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds item_form2_input_date_component: a date picker: title, required label, the date and time fields and the errors.
 */
public final class ItemForm2InputDateComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText dateEdit;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView labelRequired;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText timeEdit;

  /**
   * Copies each argument into its field without checks.
   */
  public ItemForm2InputDateComponentBinding(@NonNull LinearLayout rootView, @NonNull EditText dateEdit, @NonNull LinearLayout editContainer, @NonNull TextView errorMessage, @NonNull TextView labelRequired, @NonNull TextView name, @NonNull EditText timeEdit) {
    this.rootView = rootView;
    this.dateEdit = dateEdit;
    this.editContainer = editContainer;
    this.errorMessage = errorMessage;
    this.labelRequired = labelRequired;
    this.name = name;
    this.timeEdit = timeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the row without layout params from a
   * container.
   */
  @NonNull
  public static ItemForm2InputDateComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForm2InputDateComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so parent only informs layout params and the
    // attach, when requested, happens through addView.
    View root = inflater.inflate(R.layout.item_form2_input_date_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForm2InputDateComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Order decides which id is reported: with both date_edit and time_edit missing, the break at
    // date_edit comes first and only that id is named.
    missingId: {
      id = R.id.date_edit;
      EditText dateEdit = ViewBindings.findChildViewById(rootView, id);
      if (dateEdit == null) {
        break missingId;
      }

      id = R.id.edit_container;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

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

      id = R.id.time_edit;
      EditText timeEdit = ViewBindings.findChildViewById(rootView, id);
      if (timeEdit == null) {
        break missingId;
      }

      return new ItemForm2InputDateComponentBinding((LinearLayout) rootView, dateEdit, editContainer, errorMessage, labelRequired, name, timeEdit);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
