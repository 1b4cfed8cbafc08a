/*
 * Click handler shared by the review dialog's buttons, with each instance fixed to one action code
 * when it is constructed. onClick only forwards to the fragment's view model; it touches no views
 * directly.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.View;

// Handles the cancel (0), send (1) and close (other) buttons of the review dialog.
public final class ReviewDialogClickListener implements View.OnClickListener {
    /**
     * Chosen once per button at construction.
     */
    public final int action;

    public final YappliReviewDialogFragment fragment;

    public ReviewDialogClickListener(YappliReviewDialogFragment yappliReviewDialogFragment, int action) {
        this.action = action;
        this.fragment = yappliReviewDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        YappliReviewDialogFragment yappliReviewDialogFragment = this.fragment;
        // The view model is fetched on each click, not cached in this listener.
        switch (this.action) {
            case 0:
                YappliReviewDialogFragment.Companion companion = YappliReviewDialogFragment.Companion;
                yappliReviewDialogFragment.getViewModel().cancelReview();
                break;
            case 1:
                YappliReviewDialogFragment.Companion companion2 = YappliReviewDialogFragment.Companion;
                yappliReviewDialogFragment.getViewModel().sendReview();
                break;
            // Any code other than 0 or 1, for example 2 or -1, falls through to closeReview.
            default:
                YappliReviewDialogFragment.Companion companion3 = YappliReviewDialogFragment.Companion;
                yappliReviewDialogFragment.getViewModel().closeReview();
                break;
        }
    }
}
