/*
 * Binds the switch view layout, which holds two animation views for the off and on states under a
 * RelativeLayout root. The constructor and rootView are private, so instances come only from bind,
 * called directly or through the inflate overloads, and getRoot is the only way to read the root.
 * bind throws a NullPointerException naming the first of the two ids it cannot find.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.R;

/**
 * Binds lottie_switch_view: the two stacked animations of a YLLottieSwitchView.
 */
public final class LottieSwitchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView switchOffIcon;

  @NonNull
  public final LottieAnimationView switchOnIcon;

  /**
   * Private, so only bind below constructs instances, and only after both animation views are
   * found.
   */
  private LottieSwitchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView switchOffIcon, @NonNull LottieAnimationView switchOnIcon) {
    this.rootView = rootView;
    this.switchOffIcon = switchOffIcon;
    this.switchOnIcon = switchOnIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottie_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieSwitchViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the throw below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.switch_off_icon;
      LottieAnimationView switchOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchOffIcon == null) {
        break missingId;
      }

      // Reached only when the off icon exists; a layout lacking switch_on_icon, for example,
      // leaves id at R.id.switch_on_icon and the message names it.
      id = R.id.switch_on_icon;
      LottieAnimationView switchOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchOnIcon == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last and throws ClassCastException for any other root type.
      return new LottieSwitchViewBinding((RelativeLayout) rootView, switchOffIcon, switchOnIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
