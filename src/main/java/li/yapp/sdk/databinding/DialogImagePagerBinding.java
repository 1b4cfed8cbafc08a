/*
 * Binds dialog_image_pager, whose FrameLayout root holds a close image, an indicator text and an
 * androidx ViewPager. inflate builds the layout and passes the root to bind. bind looks the three
 * views up in turn and either returns a fully populated binding or throws NullPointerException
 * naming the first id it could not find.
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
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import li.yapp.sdk.R;

/**
 * Binds dialog_image_pager: the full-screen pager of shop photos, its close button and page
 * indicator.
 */
public final class DialogImagePagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ViewPager photoPager;

  public DialogImagePagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView indicator, @NonNull ViewPager photoPager) {
    this.rootView = rootView;
    this.close = close;
    this.indicator = indicator;
    this.photoPager = photoPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so that bind gets the inflated root. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // Checked in the order close, indicator, photo_pager; the first absent one ends the search
      // and is the one reported.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.photo_pager;
      ViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      // Every view was found. The root must be a FrameLayout for this cast to succeed.
      return new DialogImagePagerBinding((FrameLayout) rootView, close, indicator, photoPager);
    }
    // Turns the numeric id left in id into its resource name, so the message identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
