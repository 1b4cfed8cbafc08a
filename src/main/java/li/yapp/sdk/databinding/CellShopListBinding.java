/*
 * Binds a shop row that carries a section title, a divider, and a shop container with the shop's
 * name, address and distance. inflate creates the row detached and optionally adds it with
 * addView; bind then checks six children in turn and throws on the first one that is absent. Every
 * child is required, so a row whose section title is meant to stay hidden still needs that view in
 * its layout. The lookup matches by id regardless of visibility.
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
 * Binds cell_shop_list: a shop of the searchable list, under its section title when it starts a
 * section.
 */
public final class CellShopListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView shopAddress;

  /**
   * A nested LinearLayout found below the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout shopContainer;

  @NonNull
  public final TextView shopDistance;

  @NonNull
  public final TextView shopName;

  public CellShopListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView sectionTitle, @NonNull TextView shopAddress,
      @NonNull LinearLayout shopContainer, @NonNull TextView shopDistance,
      @NonNull TextView shopName) {
    this.rootView = rootView;
    this.divider = divider;
    this.sectionTitle = sectionTitle;
    this.shopAddress = shopAddress;
    this.shopContainer = shopContainer;
    this.shopDistance = shopDistance;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_shop_list, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellShopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids. For example, with shop_name and
      // shop_distance both missing, shop_distance is reported because it is checked first.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.shop_address;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_container;
      // Typed as LinearLayout, so a view with this id of another type throws ClassCastException at
      // this assignment.
      LinearLayout shopContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopContainer == null) {
        break missingId;
      }

      id = R.id.shop_distance;
      TextView shopDistance = ViewBindings.findChildViewById(rootView, id);
      if (shopDistance == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast is the last check.
      return new CellShopListBinding((LinearLayout) rootView, divider, sectionTitle, shopAddress,
          shopContainer, shopDistance, shopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
