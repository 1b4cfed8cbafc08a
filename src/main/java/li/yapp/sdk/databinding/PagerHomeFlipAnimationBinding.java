/*
 * Wraps one flip-animation home page: a LinearLayout root with a required ImageView. Unlike the
 * other bindings here, it offers only the three-argument inflate, so callers must pass a parent
 * (or null) and the attach flag. bind checks its single child directly, without the labelled
 * block.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * Binds pager_home_flip_animation: a page of the flip home layout, the entry's image.
 */
public final class PagerHomeFlipAnimationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  public PagerHomeFlipAnimationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerHomeFlipAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pager_home_flip_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerHomeFlipAnimationBinding bind(@NonNull View rootView) {
    // With only one required view, its id is named inline rather than tracked in a variable.
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.image_view)));
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new PagerHomeFlipAnimationBinding((LinearLayout) rootView, imageView);
  }
}
