/*
 * Collects the review dialog view model's states and turns each into a UI effect on the fragment.
 * Cancel and Close both cancel the dialog, and Sent hides the rating section and shows the thanks
 * view. Initial, Sending and any Error change nothing. A State of any other kind throws
 * NoWhenBranchMatchedException.
 */
package li.yapp.sdk.core.presentation.view;

import android.app.Dialog;

import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.FlowCollector;

import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;
import li.yapp.sdk.databinding.FragmentYappliReviewDialogBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewDialogStateCollector implements FlowCollector {

    public final YappliReviewDialogFragment fragment;

    public ReviewDialogStateCollector(YappliReviewDialogFragment yappliReviewDialogFragment) {
        this.fragment = yappliReviewDialogFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        YappliReviewDialogViewModel.State state = (YappliReviewDialogViewModel.State) obj;
        // The named states are compared by equality with their singleton instances; only Error is
        // matched by type.
        boolean isInitial = Intrinsics.areEqual(state, YappliReviewDialogViewModel.State.Initial.INSTANCE);
        YappliReviewDialogFragment yappliReviewDialogFragment = this.fragment;
        if (!isInitial) {
            if (!Intrinsics.areEqual(state, YappliReviewDialogViewModel.State.Sending.INSTANCE)) {
                if (Intrinsics.areEqual(state, YappliReviewDialogViewModel.State.Cancel.INSTANCE)) {
                    // With no dialog there is nothing to cancel, so the state passes without
                    // effect.
                    Dialog dialog = yappliReviewDialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } else if (Intrinsics.areEqual(state, YappliReviewDialogViewModel.State.Sent.INSTANCE)) {
                    FragmentYappliReviewDialogBinding fragmentYappliReviewDialogBinding = yappliReviewDialogFragment.binding;
                    if (fragmentYappliReviewDialogBinding == null) {
                        // A Sent state that arrives before the binding is set throws
                        // UninitializedPropertyAccessException naming binding.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE, so the rating section is swapped for
                    // the thanks message.
                    fragmentYappliReviewDialogBinding.rating.setVisibility(8);
                    FragmentYappliReviewDialogBinding fragmentYappliReviewDialogBinding2 = yappliReviewDialogFragment.binding;
                    if (fragmentYappliReviewDialogBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentYappliReviewDialogBinding2.thanks.setVisibility(0);
                } else {
                    if (!Intrinsics.areEqual(state, YappliReviewDialogViewModel.State.Close.INSTANCE)) {
                        // Errors are swallowed here and leave the dialog unchanged.
                        if (state instanceof YappliReviewDialogViewModel.State.Error) {
                            return Unit.INSTANCE;
                        }
                        // Reached only by a State that matches none of the cases above.
                        throw new NoWhenBranchMatchedException();
                    }
                    Dialog dialog2 = yappliReviewDialogFragment.getDialog();
                    if (dialog2 != null) {
                        dialog2.cancel();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
