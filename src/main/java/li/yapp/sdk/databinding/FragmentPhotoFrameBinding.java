/*
 * Wraps an inflated fragment_photo_frame view tree: a LinearLayout root, one nested binding for
 * the included action bar, and eight child views. The three-argument inflate is the only entry
 * point besides bind, and it always goes through bind. bind finds the children in a fixed order
 * and throws on the first one it cannot find. The constructor is private, so every instance has
 * passed all of those lookups.
 */
package li.yapp.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLTrimmingImageView;
import li.yapp.sdk.features.photoframe.presentation.view.customview.AutoFitTextureView;

/**
 * Holds the views of the fragment_photo_frame layout: its bar (actionbar_photo_frame), the camera preview, the taken picture
 * (trimmed) under the chosen frame, the frame list and the buttons.
 */
public final class FragmentPhotoFrameBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding rather than a view: bind finds the action_bar view and wraps it with
   * ActionbarPhotoFrameBinding.bind, so the bar's own children are reached through this field.
   */
  @NonNull
  public final ActionbarPhotoFrameBinding actionBar;

  @NonNull
  public final AutoFitTextureView cameraPreview;

  @NonNull
  public final FrameLayout picturePreview;

  @NonNull
  public final YLTrimmingImageView trimmingPreview;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageButton changeCameraButton;

  @NonNull
  public final RecyclerView frameList;

  @NonNull
  public final ImageButton shutterButton;

  @NonNull
  public final ImageButton saveButton;

  /**
   * Private, so the only way to get an instance is through bind (directly or via inflate), after
   * every lookup has succeeded.
   */
  private FragmentPhotoFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarPhotoFrameBinding actionBar,
      @NonNull AutoFitTextureView cameraPreview, @NonNull FrameLayout picturePreview,
      @NonNull YLTrimmingImageView trimmingPreview, @NonNull ImageView frameImage,
      @NonNull ImageButton changeCameraButton, @NonNull RecyclerView frameList,
      @NonNull ImageButton shutterButton,
      @NonNull ImageButton saveButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cameraPreview = cameraPreview;
    this.picturePreview = picturePreview;
    this.trimmingPreview = trimmingPreview;
    this.frameImage = frameImage;
    this.changeCameraButton = changeCameraButton;
    this.frameList = frameList;
    this.shutterButton = shutterButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload in this class; to inflate detached, pass null and false.
   */
  @NonNull
  public static FragmentPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root itself; parent, when
    // non-null, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_photo_frame, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoFrameBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    // A break skips the return and falls through to the throw. Example: if camera_preview is
    // missing, action_bar has already been found and bound, id is set to R.id.camera_preview, and
    // that is the name in the message.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The bar view is wrapped in its own binding immediately, before the later lookups run; id
      // still holds R.id.action_bar while this call is made.
      ActionbarPhotoFrameBinding binding_actionBar = ActionbarPhotoFrameBinding.bind(actionBar);

      id = R.id.camera_preview;
      AutoFitTextureView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.picture_preview;
      FrameLayout picturePreview = ViewBindings.findChildViewById(rootView, id);
      if (picturePreview == null) {
        break missingId;
      }

      id = R.id.trimming_preview;
      YLTrimmingImageView trimmingPreview = ViewBindings.findChildViewById(rootView, id);
      if (trimmingPreview == null) {
        break missingId;
      }

      id = R.id.frame_image;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.change_camera_button;
      ImageButton changeCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCameraButton == null) {
        break missingId;
      }

      id = R.id.frame_list;
      RecyclerView frameList = ViewBindings.findChildViewById(rootView, id);
      if (frameList == null) {
        break missingId;
      }

      id = R.id.shutter_button;
      ImageButton shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nine lookups succeed, so a wrong root type
      // shows up as ClassCastException only when no view is missing.
      return new FragmentPhotoFrameBinding((LinearLayout) rootView, binding_actionBar,
          cameraPreview, picturePreview,
          trimmingPreview, frameImage, changeCameraButton, frameList, shutterButton,
          saveButton);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
