/*
 * Binds the six child views of an item_form2_input_text_component row, the barcode button among
 * them, to non-null fields. Both inflate methods end in bind, which walks barcode_button,
 * edit_text, error_message, input_container, label_required and name in that order. A binding is
 * built only when all six lookups succeed; the first failure throws and names its id.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds item_form2_input_text_component: a text input: title, required label, the field with its barcode button and the errors.
 */
public final class ItemForm2InputTextComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton barcodeButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView labelRequired;

  @NonNull
  public final TextView name;

  /**
   * Nothing here checks the arguments, so a caller that skips bind must supply real views itself.
   */
  public ItemForm2InputTextComponentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton barcodeButton, @NonNull EditText editText, @NonNull TextView errorMessage, @NonNull LinearLayout inputContainer, @NonNull TextView labelRequired, @NonNull TextView name) {
    this.rootView = rootView;
    this.barcodeButton = barcodeButton;
    this.editText = editText;
    this.errorMessage = errorMessage;
    this.inputContainer = inputContainer;
    this.labelRequired = labelRequired;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a row with no parent and no attach.
   */
  @NonNull
  public static ItemForm2InputTextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForm2InputTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches the root; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_form2_input_text_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForm2InputTextComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // barcode_button is looked up first, so a tree missing it reports that id even if later views
    // are also absent; a tree missing only name reports name after five successful lookups.
    missingId: {
      id = R.id.barcode_button;
      ImageButton barcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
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

      // Reached only when no break happened, so every local here is non-null.
      return new ItemForm2InputTextComponentBinding((LinearLayout) rootView, barcodeButton, editText, errorMessage, inputContainer, labelRequired, name);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
