/*
 * Gives typed access to one option row of a selector sheet, built either by inflating the layout
 * or by binding an existing row view. bind resolves four children: border and check are optional
 * and may be null, so callers must check them before use. description and name are required, and
 * bind throws when either is absent. Both inflate overloads end in bind.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds item_form2_selector_component_bottom_sheet: an option row of the option sheet: name, description, check mark and divider.
 */
public final class ItemForm2SelectorComponentBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final View border;

  @Nullable
  public final ImageView check;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  public ItemForm2SelectorComponentBottomSheetBinding(@NonNull LinearLayout rootView, @Nullable View border, @Nullable ImageView check, @NonNull TextView description, @NonNull TextView name) {
    this.rootView = rootView;
    this.border = border;
    this.check = check;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForm2SelectorComponentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForm2SelectorComponentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params without attaching; attachToParent true then adds
    // the view, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_form2_selector_component_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForm2SelectorComponentBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Optional: null when the layout has no such view.
      View border = ViewBindings.findChildViewById(rootView, R.id.border);

      // Optional: null when the layout has no such view.
      ImageView check = ViewBindings.findChildViewById(rootView, R.id.check);

      // Required lookups start here, and only they set id, so the error message can name
      // description or name but never an optional view.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Reached only when description was found; a missing name leaves id at R.id.name for the
      // message.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // border and check are passed on as found, possibly null; the root cast comes last and
      // throws ClassCastException if the root is not a LinearLayout.
      return new ItemForm2SelectorComponentBottomSheetBinding((LinearLayout) rootView, border, check, description, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
