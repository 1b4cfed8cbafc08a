/*
 * Holds every view of a coupon cell so an adapter can switch between its states without repeated
 * lookups. Both inflate overloads end in bind, which resolves seventeen children in a fixed order
 * and throws a NullPointerException naming the first absent one. Otherwise it builds the binding
 * from the views it found. The root card is cast once and used both as rootView and as
 * couponContainer, so these two fields are the same object. All fields are final and set in the
 * constructor, and the coupon's state is shown only through these views.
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

import li.yapp.sdk.R;

/**
 * Binds cell_coupon_list: a coupon of the list with its image or text-only title, its period or
 * used date, its favourite button and the mask over a used coupon or one that needs a
 * registration.
 */
public final class CellCouponListBinding implements ViewBinding {
  /**
   * The cell's outermost card, returned by getRoot and also stored as couponContainer.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Not looked up by id: bind passes the root card here, so styling this container styles the
   * whole cell.
   */
  @NonNull
  public final CardView couponContainer;

  @NonNull
  public final LinearLayout expirationContainer;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView expirationDateLabel;

  @NonNull
  public final TextView expirationUsedDate;

  @NonNull
  public final TextView expirationUsedLabel;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final FrameLayout favoriteContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final ImageView imageTitleBackground;

  @NonNull
  public final FrameLayout imageTitleContainer;

  /**
   * Typed as a plain View, so only View methods such as visibility or alpha are reachable without
   * a cast.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final CardView registrationContainer;

  @NonNull
  public final FrameLayout registrationLayout;

  @NonNull
  public final TextView registrationLink;

  @NonNull
  public final TextView registrationMessage;

  @NonNull
  public final TextView title;

  /**
   * Takes nineteen parameters in field order; the first two receive the same card when built
   * through bind.
   */
  public CellCouponListBinding(@NonNull CardView rootView, @NonNull CardView couponContainer,
      @NonNull LinearLayout expirationContainer, @NonNull TextView expirationDate,
      @NonNull TextView expirationDateLabel, @NonNull TextView expirationUsedDate,
      @NonNull TextView expirationUsedLabel, @NonNull ImageView favorite,
      @NonNull FrameLayout favoriteContainer, @NonNull ImageView image,
      @NonNull TextView imageTitle, @NonNull ImageView imageTitleBackground,
      @NonNull FrameLayout imageTitleContainer, @NonNull View mask,
      @NonNull CardView registrationContainer, @NonNull FrameLayout registrationLayout,
      @NonNull TextView registrationLink, @NonNull TextView registrationMessage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.couponContainer = couponContainer;
    this.expirationContainer = expirationContainer;
    this.expirationDate = expirationDate;
    this.expirationDateLabel = expirationDateLabel;
    this.expirationUsedDate = expirationUsedDate;
    this.expirationUsedLabel = expirationUsedLabel;
    this.favorite = favorite;
    this.favoriteContainer = favoriteContainer;
    this.image = image;
    this.imageTitle = imageTitle;
    this.imageTitleBackground = imageTitleBackground;
    this.imageTitleContainer = imageTitleContainer;
    this.mask = mask;
    this.registrationContainer = registrationContainer;
    this.registrationLayout = registrationLayout;
    this.registrationLink = registrationLink;
    this.registrationMessage = registrationMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root card's layout_ attributes from the file are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, if any, only provides layout parameters, and
    // attaching happens afterwards so bind receives the card root.
    View root = inflater.inflate(R.layout.cell_coupon_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCouponListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Lookups run in this order until one fails; e.g. if both the favourite and the title are
      // missing, the error names favorite, whose lookup comes first.
      id = R.id.expiration_container;
      LinearLayout expirationContainer = ViewBindings.findChildViewById(rootView, id);
      if (expirationContainer == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.expiration_date_label;
      TextView expirationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateLabel == null) {
        break missingId;
      }

      id = R.id.expiration_used_date;
      TextView expirationUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationUsedDate == null) {
        break missingId;
      }

      id = R.id.expiration_used_label;
      TextView expirationUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationUsedLabel == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_container;
      FrameLayout favoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.image_title_background;
      ImageView imageTitleBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleBackground == null) {
        break missingId;
      }

      id = R.id.image_title_container;
      FrameLayout imageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageTitleContainer == null) {
        break missingId;
      }

      id = R.id.mask;
      // Any view type satisfies this lookup, since mask is declared as View.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.registration_container;
      // A CardView found below the root card, so the cell holds a card inside a card.
      CardView registrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationContainer == null) {
        break missingId;
      }

      id = R.id.registration_layout;
      FrameLayout registrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationLayout == null) {
        break missingId;
      }

      id = R.id.registration_link;
      TextView registrationLink = ViewBindings.findChildViewById(rootView, id);
      if (registrationLink == null) {
        break missingId;
      }

      id = R.id.registration_message;
      TextView registrationMessage = ViewBindings.findChildViewById(rootView, id);
      if (registrationMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all seventeen children found; the root must be a CardView, or the cast
      // throws ClassCastException before any field is set.
      return new CellCouponListBinding((CardView) rootView, (CardView) rootView,
          expirationContainer, expirationDate, expirationDateLabel, expirationUsedDate,
          expirationUsedLabel, favorite, favoriteContainer, image, imageTitle, imageTitleBackground,
          imageTitleContainer, mask, registrationContainer, registrationLayout, registrationLink,
          registrationMessage, title);
    }
    // id still holds the failing lookup's resource id; getResourceName gives it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
