/*
 * Caches the views of one shop card so an adapter can fill it without searching by id. Both
 * inflate overloads route into bind, which looks up the six child views in order, throws on the
 * first one that is absent, and otherwise builds the binding with the root standing in for two
 * fields.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;

import li.yapp.sdk.R;

/**
 * Binds card_shop_list: a shop card of the pager under the map, with its favourite switch.
 */
public final class CardShopListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView: bind passes the root for both, so changing this view's background
   * or padding changes the root.
   */
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final CardView card;

  @NonNull
  public final YLLottieSwitchView favoriteImage;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopDescription;

  @NonNull
  public final TextView shopDistance;

  @NonNull
  public final TextView shopName;

  public CardShopListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout background,
      @NonNull CardView card, @NonNull YLLottieSwitchView favoriteImage,
      @NonNull TextView shopAddress, @NonNull TextView shopDescription,
      @NonNull TextView shopDistance, @NonNull TextView shopName) {
    this.rootView = rootView;
    this.background = background;
    this.card = card;
    this.favoriteImage = favoriteImage;
    this.shopAddress = shopAddress;
    this.shopDescription = shopDescription;
    this.shopDistance = shopDistance;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; adding the view is left to the check
    // below, so bind always receives the card root.
    View root = inflater.inflate(R.layout.card_shop_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      YLLottieSwitchView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.shop_address;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_description;
      TextView shopDescription = ViewBindings.findChildViewById(rootView, id);
      if (shopDescription == null) {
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

      // The root is cast twice, once as rootView and once as background, so it must be a
      // FrameLayout; any other type throws ClassCastException here.
      return new CardShopListBinding((FrameLayout) rootView, (FrameLayout) rootView, card,
          favoriteImage, shopAddress, shopDescription, shopDistance, shopName);
    }
    // Reached by a break from the block above, with id still holding the lookup that failed, e.g.
    // R.id.shop_address when the card and favourite were found but the address was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
