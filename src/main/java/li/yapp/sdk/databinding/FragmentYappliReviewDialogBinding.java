/*
 * Collects the ten views of a fragment_yappli_review_dialog tree: the root, two panel containers
 * and the widgets inside each. inflate creates the tree and hands it to bind, which looks up nine
 * ids one after another, from rating through close_button, and returns a binding only when all of
 * them are present. Because the lookups stop at the first null, a tree missing several views
 * reports only the earliest in that order.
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
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import li.yapp.sdk.R;

/**
 * Binds fragment_yappli_review_dialog: the rating panel (title, stars, progress, cancel and send)
 * and the thank-you panel (description and close).
 */
public final class FragmentYappliReviewDialogBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to FrameLayout only after every child lookup
   * succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout rating;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button reviewCancelButton;

  @NonNull
  public final Button reviewSendButton;

  @NonNull
  public final LinearLayout thanks;

  @NonNull
  public final TextView thanksDescriptionText;

  @NonNull
  public final Button closeButton;

  /**
   * Assigns the ten references in the order given; no argument is checked, so the non-null promise
   * comes from bind, not from this constructor.
   */
  public FragmentYappliReviewDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rating, @NonNull TextView titleText, @NonNull RatingBar ratingBar, @NonNull ProgressBar progress, @NonNull Button reviewCancelButton, @NonNull Button reviewSendButton, @NonNull LinearLayout thanks, @NonNull TextView thanksDescriptionText, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.rating = rating;
    this.titleText = titleText;
    this.ratingBar = ratingBar;
    this.progress = progress;
    this.reviewCancelButton = reviewCancelButton;
    this.reviewSendButton = reviewSendButton;
    this.thanks = thanks;
    this.thanksDescriptionText = thanksDescriptionText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYappliReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYappliReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so inflate does not attach; parent, if any, still supplies
    // layout params, and the root is added below only when asked.
    View root = inflater.inflate(R.layout.fragment_yappli_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYappliReviewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failing lookup breaks out with id still set to it; if, say, review_send_button is
    // missing, the first five lookups have passed and the message names review_send_button.
    missingId: {
      id = R.id.rating;
      LinearLayout rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.review_cancel_button;
      Button reviewCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewCancelButton == null) {
        break missingId;
      }

      id = R.id.review_send_button;
      Button reviewSendButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewSendButton == null) {
        break missingId;
      }

      id = R.id.thanks;
      LinearLayout thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      id = R.id.thanks_description_text;
      TextView thanksDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (thanksDescriptionText == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only with all nine children non-null.
      return new FragmentYappliReviewDialogBinding((FrameLayout) rootView, rating, titleText, ratingBar, progress, reviewCancelButton, reviewSendButton, thanks, thanksDescriptionText, closeButton);
    }
    // Builds the exception text from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
