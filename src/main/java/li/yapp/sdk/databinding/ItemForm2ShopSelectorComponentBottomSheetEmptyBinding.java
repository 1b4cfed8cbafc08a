/*
 * Binds the empty state of the shop selector sheet: a required message and an optional button
 * text. Callers inflate through either overload or bind an existing view. bind throws a
 * NullPointerException naming R.id.message when that view is missing. A missing button only leaves
 * the field null, so code that sets its text or click listener must check it first.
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
 * Binds item_form2_shop_selector_component_bottom_sheet_empty: the shop selector sheet without shops: the message and its button.
 */
public final class ItemForm2ShopSelectorComponentBottomSheetEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final TextView button;

  @NonNull
  public final TextView message;

  public ItemForm2ShopSelectorComponentBottomSheetEmptyBinding(@NonNull LinearLayout rootView, @Nullable TextView button, @NonNull TextView message) {
    this.rootView = rootView;
    this.button = button;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForm2ShopSelectorComponentBottomSheetEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForm2ShopSelectorComponentBottomSheetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attachToRoot false; when attachToParent is true the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form2_shop_selector_component_bottom_sheet_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForm2ShopSelectorComponentBottomSheetEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Optional: null when the layout has no such view.
      TextView button = ViewBindings.findChildViewById(rootView, R.id.button);

      // The only required child; if it is absent, id still holds R.id.message, and the lines after
      // the block turn it into a resource name for the exception text.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // button may be null here; the root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemForm2ShopSelectorComponentBottomSheetEmptyBinding((LinearLayout) rootView, button, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
