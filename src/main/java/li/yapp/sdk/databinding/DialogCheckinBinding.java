/*
 * Holds typed references to the five required views of the dialog_checkin layout under its
 * LinearLayout root. inflate creates the layout and passes the root to bind, which resolves the
 * cancel and check-in buttons, the message, and the shop's address and name in turn. The first one
 * not found stops the lookup and is named in a NullPointerException. Callers get either a binding
 * with every field set or an exception, never a partly filled binding.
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
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds dialog_checkin: the confirmation of a check-in at a shop.
 */
public final class DialogCheckinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button checkinButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  public DialogCheckinBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button checkinButton, @NonNull TextView message, @NonNull TextView shopAddress,
      @NonNull TextView shopName) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkinButton = checkinButton;
    this.message = message;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind sees the root. A true attachToParent needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Lookups run in the order cancel_button, checkin_button, message, shop_address, shop_name.
      // If several views are absent, only the first in this order is reported.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.checkin_button;
      Button checkinButton = ViewBindings.findChildViewById(rootView, id);
      if (checkinButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.shop_address;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new DialogCheckinBinding((LinearLayout) rootView, cancelButton, checkinButton, message,
          shopAddress, shopName);
    }
    // getResourceName turns the int id into its full resource name for the message. For example, a
    // missing shop_name gives a message ending in id/shop_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
