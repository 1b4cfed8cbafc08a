/*
 * Holds typed references to the views of one fragment_shop_map tree. A caller gets an instance
 * from an inflate method, which builds the tree and hands it to bind, or by calling bind on a tree
 * it already has. bind looks up six child views by id in a fixed order and stops with an exception
 * at the first one it cannot find, so every field of a returned binding is non-null. The binding
 * keeps only these references and adds no listeners or other state.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import li.yapp.sdk.features.shop.presentation.view.customview.YLLockableViewPager;

import li.yapp.sdk.R;

/**
 * Binds fragment_shop_map: the map, its action buttons, the pager of shop cards and the bottom
 * sheet with the shop detail card.
 */
public final class FragmentShopMapBinding implements ViewBinding {
  /**
   * Top view of the tree; bind casts the passed view to CoordinatorLayout, so a root of another
   * type throws ClassCastException there.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView actionButtons;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout detailCard;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final YLLockableViewPager shopList;

  @NonNull
  public final ImageView toggleButton;

  /**
   * Stores the views as given, with no lookup or check; bind calls this only after every view was
   * found.
   */
  public FragmentShopMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView actionButtons, @NonNull LinearLayout bottomSheet,
      @NonNull FrameLayout detailCard, @NonNull FrameLayout mapContainer,
      @NonNull YLLockableViewPager shopList, @NonNull ImageView toggleButton) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.bottomSheet = bottomSheet;
    this.detailCard = detailCard;
    this.mapContainer = mapContainer;
    this.shopList = shopList;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree gets no layout params from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the attach
    // happens in the next step; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_shop_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break leaves id at the lookup that failed, so only the first missing view is reported: if
    // action_buttons and bottom_sheet are found but detail_card is not, the message names
    // detail_card.
    missingId: {
      id = R.id.action_buttons;
      ComposeView actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.detail_card;
      FrameLayout detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.shop_list;
      YLLockableViewPager shopList = ViewBindings.findChildViewById(rootView, id);
      if (shopList == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      ImageView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast comes last, so a missing
      // child is reported before a wrong root type.
      return new FragmentShopMapBinding((CoordinatorLayout) rootView, actionButtons, bottomSheet,
          detailCard, mapContainer, shopList, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
