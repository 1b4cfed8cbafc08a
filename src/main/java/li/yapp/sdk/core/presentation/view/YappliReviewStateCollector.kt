/*
 * Feeds every review state from the view model into a ReviewDialogStateCollector for the fragment,
 * until the flow ends or the coroutine is cancelled.
 */
package li.yapp.sdk.core.presentation.view

class YappliReviewStateCollector(
    private val fragment: YappliReviewDialogFragment,
) {
    suspend operator fun invoke() {
        fragment.viewModel.state.collect(
            ReviewDialogStateCollector(
                fragment,
            )
        )
    }
}
