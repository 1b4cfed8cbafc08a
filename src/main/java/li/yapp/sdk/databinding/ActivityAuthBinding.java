/*
 * Binds the auth activity layout: a FrameLayout root with login and mask FrameLayouts and a
 * GLSurfaceView called multimedia. bind looks up these three children in order, stops at the first
 * one that is absent and throws with its resource name. loginContainer is not looked up: it is the
 * root itself, so the rootView and loginContainer fields refer to the same view.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import li.yapp.sdk.R;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout login;

  /**
   * Same object as rootView; bind sets it from the cast root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout loginContainer;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final GLSurfaceView multimedia;

  public ActivityAuthBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout login,
      @NonNull FrameLayout loginContainer, @NonNull FrameLayout mask,
      @NonNull GLSurfaceView multimedia) {
    this.rootView = rootView;
    this.login = login;
    this.loginContainer = loginContainer;
    this.mask = mask;
    this.multimedia = multimedia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root rather than the parent, so bind
    // gets the view it expects.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.login;
      FrameLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // No lookup for this one: the root view itself serves as loginContainer, and a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout loginContainer = (FrameLayout) rootView;

      id = R.id.mask;
      FrameLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.multimedia;
      GLSurfaceView multimedia = ViewBindings.findChildViewById(rootView, id);
      if (multimedia == null) {
        break missingId;
      }

      return new ActivityAuthBinding((FrameLayout) rootView, login, loginContainer, mask,
          multimedia);
    }
    // The id left from the last assignment is the one whose view was missing; for example, if
    // login was found but mask was not, the message names mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
