package app.ebook.reader

import N0.A_2
import U.e1_2
import k0.U_2
import k0.X_2

/**
 * Suspend block that hands the zoom and mode-switch callbacks to [e1_2.d] for the given scope.
 */
class ObserveFlowSuspendLambda(
    private val state: U_2,
    private val onResult: X_2,
    private val onDone: () -> Unit,
) {
    suspend operator fun invoke(it: A_2) {
        // Both callbacks capture the same state, so zoom and mode switch work on one shared value.
        e1_2.d(it, BookReaderZoomLambda(state, onResult, 3), null, ModeSwitchLambda(onDone, state, 1))
    }
}
