/*
 * Gives typed, non-null access to the nine child views of an item_form2_list row. inflate builds
 * the tree and passes it to bind; bind looks up btn_edit, error_message, input_value,
 * label_message_for_readonly, label_multiple_selection, label_required, name, space and
 * sub_components in that order. The first lookup that returns null ends the work with a
 * NullPointerException naming that id, so a binding either has all nine views or is not created.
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
import android.widget.Space;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds item_form2_list: a row of the list screen: the input's title, labels, value, nested rows, messages and edit button.
 */
public final class ItemForm2ListBinding implements ViewBinding {
  /**
   * Root of the row; the passed view is cast to LinearLayout when the binding is built.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView inputValue;

  @NonNull
  public final TextView labelMessageForReadonly;

  @NonNull
  public final TextView labelMultipleSelection;

  @NonNull
  public final TextView labelRequired;

  @NonNull
  public final TextView name;

  /**
   * Typed as Space, so the view with id space must be a Space, or assigning the generic lookup
   * result in bind throws ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayout subComponents;

  /**
   * Stores all ten references without checks; bind supplies the guarantee that none is null.
   */
  public ItemForm2ListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnEdit, @NonNull TextView errorMessage, @NonNull TextView inputValue, @NonNull TextView labelMessageForReadonly, @NonNull TextView labelMultipleSelection, @NonNull TextView labelRequired, @NonNull TextView name, @NonNull Space space, @NonNull LinearLayout subComponents) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.errorMessage = errorMessage;
    this.inputValue = inputValue;
    this.labelMessageForReadonly = labelMessageForReadonly;
    this.labelMultipleSelection = labelMultipleSelection;
    this.labelRequired = labelRequired;
    this.name = name;
    this.space = space;
    this.subComponents = subComponents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static ItemForm2ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForm2ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching, if requested, is done by addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_form2_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForm2ListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break leaves id at the lookup that failed; for a row without sub_components, the first
    // eight lookups succeed and the message names sub_components.
    missingId: {
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.input_value;
      TextView inputValue = ViewBindings.findChildViewById(rootView, id);
      if (inputValue == null) {
        break missingId;
      }

      id = R.id.label_message_for_readonly;
      TextView labelMessageForReadonly = ViewBindings.findChildViewById(rootView, id);
      if (labelMessageForReadonly == null) {
        break missingId;
      }

      id = R.id.label_multiple_selection;
      TextView labelMultipleSelection = ViewBindings.findChildViewById(rootView, id);
      if (labelMultipleSelection == null) {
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sub_components;
      LinearLayout subComponents = ViewBindings.findChildViewById(rootView, id);
      if (subComponents == null) {
        break missingId;
      }

      // Reached only when all nine children were found.
      return new ItemForm2ListBinding((LinearLayout) rootView, btnEdit, errorMessage, inputValue, labelMessageForReadonly, labelMultipleSelection, labelRequired, name, space, subComponents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
