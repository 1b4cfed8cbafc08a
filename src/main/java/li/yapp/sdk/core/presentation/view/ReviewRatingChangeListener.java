/*
 * Forwards every rating bar change, together with whether the user made it, to the review view
 * model.
 */
package li.yapp.sdk.core.presentation.view;

import android.widget.RatingBar;

public final class ReviewRatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final YappliReviewDialogFragment fragment;

    public ReviewRatingChangeListener(YappliReviewDialogFragment yappliReviewDialogFragment) {
        this.fragment = yappliReviewDialogFragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Programmatic setRating calls also arrive here, with fromUser false; the rating is passed
        // through unrounded.
        this.fragment.getViewModel().updateStarCount(rating, fromUser);
    }
}
