/*
 * Wraps an inflated fragment_shop tree: a FrameLayout root with four child views, one of them a
 * Button. Both inflate overloads go through bind, which looks up the four children in a fixed
 * order. bind either returns a complete binding or throws, naming the first id it could not find.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import li.yapp.sdk.R;

/**
 * Binds fragment_shop: the container of the shop map, the banner that leads to the location
 * settings and the loading cover.
 */
public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final LinearLayout locationSettingsBanner;

  @NonNull
  public final Button locationSettingsButton;

  @NonNull
  public final FrameLayout shopMapContainer;

  /**
   * Stores the four children and the root with no checks; bind is the path that proves each one
   * exists.
   */
  public FragmentShopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingContainer,
      @NonNull LinearLayout locationSettingsBanner, @NonNull Button locationSettingsButton,
      @NonNull FrameLayout shopMapContainer) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.locationSettingsBanner = locationSettingsBanner;
    this.locationSettingsButton = locationSettingsButton;
    this.shopMapContainer = shopMapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from, and the view is returned detached.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root and not parent;
    // attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    // Requires parent to be non-null when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A break here skips the return and falls through to the throw, with id naming the lookup that
    // failed. Example: if location_settings_button is missing, the two lookups before it succeed
    // and the error names that button's id, whether or not shop_map_container exists.
    missingId: {
      id = R.id.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.location_settings_banner;
      LinearLayout locationSettingsBanner = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingsBanner == null) {
        break missingId;
      }

      id = R.id.location_settings_button;
      // The generic lookup is cast to Button on assignment, so a view with this id of another
      // class throws ClassCastException here rather than reporting a missing view.
      Button locationSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingsButton == null) {
        break missingId;
      }

      id = R.id.shop_map_container;
      FrameLayout shopMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopMapContainer == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; rootView must be a FrameLayout for this cast to
      // pass.
      return new FragmentShopBinding((FrameLayout) rootView, loadingContainer,
          locationSettingsBanner, locationSettingsButton, shopMapContainer);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
