/*
 * One FlowCollector class serves three flows, selected by the which code fixed at construction.
 * Each emitted value is cast to that flow's type and written to a view in the fragment's binding.
 * Pairing a code with the wrong flow fails on the cast; for example, which 0 receiving a Boolean
 * throws ClassCastException. Every branch throws if the binding has not been set yet.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.View;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import li.yapp.sdk.databinding.FragmentYappliReviewDialogBinding;

import kotlin.jvm.internal.Intrinsics;

// Applies star count (0), sending state (1) and send availability (other) to the review dialog views.
public final class ReviewDialogUiCollector implements FlowCollector {
    /**
     * Fixed per instance: 0 for star count, 1 for sending, any other value for send availability.
     */
    public final int which;

    public final YappliReviewDialogFragment fragment;

    public ReviewDialogUiCollector(YappliReviewDialogFragment yappliReviewDialogFragment, int which) {
        this.which = which;
        this.fragment = yappliReviewDialogFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit;
        YappliReviewDialogFragment yappliReviewDialogFragment = this.fragment;
        switch (this.which) {
            case 0:
                // Any Number is narrowed with intValue, so a Float of 3.7 shows as 3 stars.
                int starCount = ((Number) obj).intValue();
                FragmentYappliReviewDialogBinding fragmentYappliReviewDialogBinding0 = yappliReviewDialogFragment.binding;
                if (fragmentYappliReviewDialogBinding0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // setRating also fires the rating bar's change listener, with fromUser false.
                fragmentYappliReviewDialogBinding0.ratingBar.setRating(starCount);
                unit = Unit.INSTANCE;
                break;
            case 1:
                boolean isSending = ((Boolean) obj).booleanValue();
                FragmentYappliReviewDialogBinding fragmentYappliReviewDialogBinding = yappliReviewDialogFragment.binding;
                if (fragmentYappliReviewDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // While sending, cancel is disabled and the progress view is shown; for example,
                // isSending true gives enabled false and visibility 0 (View.VISIBLE), and false
                // gives 8 (View.GONE).
                fragmentYappliReviewDialogBinding.reviewCancelButton.setEnabled(!isSending);
                FragmentYappliReviewDialogBinding fragmentYappliReviewDialogBinding2 = yappliReviewDialogFragment.binding;
                if (fragmentYappliReviewDialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View progress = fragmentYappliReviewDialogBinding2.progress;
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                progress.setVisibility(isSending ? 0 : 8);
                unit = Unit.INSTANCE;
                break;
            default:
                boolean canSend = ((Boolean) obj).booleanValue();
                FragmentYappliReviewDialogBinding fragmentYappliReviewDialogBinding3 = yappliReviewDialogFragment.binding;
                if (fragmentYappliReviewDialogBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Send is enabled exactly when the emitted flag is true.
                fragmentYappliReviewDialogBinding3.reviewSendButton.setEnabled(canSend);
                unit = Unit.INSTANCE;
                break;
        }
        // Every branch returns Unit, so the collector never suspends.
        return unit;
    }
}
