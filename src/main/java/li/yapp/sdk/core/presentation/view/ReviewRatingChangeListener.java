package li.yapp.sdk.core.presentation.view;

import android.widget.RatingBar;

import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;

public final class ReviewRatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final YappliReviewDialogFragment fragment;

    public ReviewRatingChangeListener(YappliReviewDialogFragment yappliReviewDialogFragment) {
        this.fragment = yappliReviewDialogFragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ((YappliReviewDialogViewModel) this.fragment.viewModelDelegate.getValue()).updateStarCount(rating, fromUser);
    }
}
