/*
 * Holds direct references to the views of the shop detail card so callers need not look them up by
 * id again. Both inflate overloads end in bind, and a caller can also pass an already inflated
 * root to bind directly. bind finds each required child by id in a fixed order and stops at the
 * first absent one, throwing with that view's resource name. Otherwise it casts the root to
 * NestedScrollView and builds the binding, whose final fields stay fixed for its life.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.R;

/**
 * Binds card_shop_detail: the shop detail card with its texts, favourite button, route button,
 * photos, rows of information and loading cover.
 */
public final class CardShopDetailBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting the view it is given, not by
   * a lookup.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout favoriteContainer;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * A Compose host inside the view hierarchy, so the route button's content is set through Compose
   * rather than through view attributes.
   */
  @NonNull
  public final ComposeView routeButton;

  @NonNull
  public final TextView shopAddressAndDistance;

  @NonNull
  public final TextView shopDescription;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final CardView slideBar;

  /**
   * Takes every view already resolved; bind is the path that checks they exist, so a direct call
   * does no checking of its own.
   */
  public CardShopDetailBinding(@NonNull NestedScrollView rootView, @NonNull CardView card,
      @NonNull FrameLayout favoriteContainer, @NonNull ImageView favoriteImage,
      @NonNull RecyclerView imageList, @NonNull LinearLayout listContainer,
      @NonNull FrameLayout progressContainer, @NonNull ComposeView routeButton,
      @NonNull TextView shopAddressAndDistance, @NonNull TextView shopDescription,
      @NonNull TextView shopName, @NonNull CardView slideBar) {
    this.rootView = rootView;
    this.card = card;
    this.favoriteContainer = favoriteContainer;
    this.favoriteImage = favoriteImage;
    this.imageList = imageList;
    this.listContainer = listContainer;
    this.progressContainer = progressContainer;
    this.routeButton = routeButton;
    this.shopAddressAndDistance = shopAddressAndDistance;
    this.shopDescription = shopDescription;
    this.shopName = shopName;
    this.slideBar = slideBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes from the file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout parameters for the root;
    // attaching is done separately below, so bind always receives the card's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.card_shop_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShopDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.favorite_container;
      FrameLayout favoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContainer == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.route_button;
      ComposeView routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.shop_address_and_distance;
      TextView shopAddressAndDistance = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressAndDistance == null) {
        break missingId;
      }

      id = R.id.shop_description;
      TextView shopDescription = ViewBindings.findChildViewById(rootView, id);
      if (shopDescription == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.slide_bar;
      CardView slideBar = ViewBindings.findChildViewById(rootView, id);
      if (slideBar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the root to be a
      // NestedScrollView and throws ClassCastException for any other view.
      return new CardShopDetailBinding((NestedScrollView) rootView, card, favoriteContainer,
          favoriteImage, imageList, listContainer, progressContainer, routeButton,
          shopAddressAndDistance, shopDescription, shopName, slideBar);
    }
    // Only the first absent view in lookup order gets here; getResourceName turns its id into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
