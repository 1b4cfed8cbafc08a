/*
 * Holds the name and address views of one check-in shop row for a list to fill. Inflating goes
 * through bind, which looks up the address before the name. It stops at the first absent view with
 * a NullPointerException naming it, and otherwise casts the root to LinearLayout.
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
 * Binds cell_checkin_shop: a shop of the check-in list, its name and address.
 */
public final class CellCheckinShopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  /**
   * Assigns each final field once; the binding keeps references to the views but does not inflate
   * or check them itself.
   */
  public CellCheckinShopBinding(@NonNull LinearLayout rootView, @NonNull TextView shopAddress,
      @NonNull TextView shopName) {
    this.rootView = rootView;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCheckinShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCheckinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned root is the row
    // itself, not the parent.
    View root = inflater.inflate(R.layout.cell_checkin_shop, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCheckinShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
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

      return new CellCheckinShopBinding((LinearLayout) rootView, shopAddress, shopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
