/*
 * Holds typed references to the register and skip buttons of an inflated list footer, so callers
 * need not look them up again. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated view to bind directly. bind
 * resolves both buttons and throws as soon as either one is absent.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import li.yapp.sdk.R;

/**
 * Binds item_form2_list_footer: the list screen's register and skip buttons.
 */
public final class ItemForm2ListFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSkip;

  public ItemForm2ListFooterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister, @NonNull Button btnSkip) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForm2ListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForm2ListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; the parent only supplies layout params, and
    // attachToParent true needs a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.item_form2_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForm2ListFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in order and stop at the first missing button; if btn_skip is absent, for
    // example, id still holds R.id.btn_skip when control reaches the throw below.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The root is cast only after both buttons are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemForm2ListFooterBinding((LinearLayout) rootView, btnRegister, btnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
