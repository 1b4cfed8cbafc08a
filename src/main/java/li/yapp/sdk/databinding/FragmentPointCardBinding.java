/*
 * Wraps an inflated fragment_point_card tree: a MotionLayout root and six child views found by id.
 * inflate hands the new view to bind. bind finds the children in a fixed order and throws, naming
 * the first id it cannot find. The constructor only stores what it is given.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import li.yapp.sdk.R;

/**
 * Binds fragment_point_card: the point card screen under a MotionLayout root, with the app's
 * background design and the card's background images behind, the card's place, the card and its
 * content container, and the close button.
 */
public final class FragmentPointCardBinding implements ViewBinding {
  /**
   * Typed as MotionLayout, so callers can reach motion features through it without a cast; bind's
   * cast fails if the tree has another root type.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageView backgroundDesign;

  @NonNull
  public final ViewPager2 backgroundImages;

  @NonNull
  public final View cardSpace;

  @NonNull
  public final CardView card;

  @NonNull
  public final FragmentContainerView pointCardContent;

  @NonNull
  public final ImageView close;

  /**
   * Public but unchecked: it stores the references as given, whereas bind verifies each one is
   * present first.
   */
  public FragmentPointCardBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView backgroundDesign, @NonNull ViewPager2 backgroundImages, @NonNull View cardSpace,
      @NonNull CardView card, @NonNull FragmentContainerView pointCardContent,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.backgroundDesign = backgroundDesign;
    this.backgroundImages = backgroundImages;
    this.cardSpace = cardSpace;
    this.card = card;
    this.pointCardContent = pointCardContent;
    this.close = close;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form in this class; pass null and false to get a detached view.
   */
  @NonNull
  public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's root; a non-null parent only supplies
    // its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_point_card, parent, false);
    // When true, parent must not be null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any null result breaks out of this block, skipping the return. Example: if card_space is
    // absent, id is R.id.card_space when the break happens, and the message names it even if card
    // or close are missing as well.
    missingId: {
      id = R.id.background_design;
      ImageView backgroundDesign = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDesign == null) {
        break missingId;
      }

      id = R.id.background_images;
      ViewPager2 backgroundImages = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImages == null) {
        break missingId;
      }

      id = R.id.card_space;
      View cardSpace = ViewBindings.findChildViewById(rootView, id);
      if (cardSpace == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.point_card_content;
      FragmentContainerView pointCardContent = ViewBindings.findChildViewById(rootView, id);
      if (pointCardContent == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView must be a MotionLayout or this cast
      // throws ClassCastException.
      return new FragmentPointCardBinding((MotionLayout) rootView, backgroundDesign, backgroundImages, cardSpace, card, pointCardContent, close);
    }
    // Maps the failing id back to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
