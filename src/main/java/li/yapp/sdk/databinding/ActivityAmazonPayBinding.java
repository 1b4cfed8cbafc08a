/*
 * Wraps the Amazon Pay activity layout, whose only bound view is its ConstraintLayout root; with
 * no child lookups, bind succeeds for any ConstraintLayout.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import li.yapp.sdk.R;

public final class ActivityAmazonPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityAmazonPayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmazonPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmazonPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself; a parent is added
    // to afterwards only on request.
    View root = inflater.inflate(R.layout.activity_amazon_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmazonPayBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would end up in the @NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is any other view type.
    return new ActivityAmazonPayBinding((ConstraintLayout) rootView);
  }
}
