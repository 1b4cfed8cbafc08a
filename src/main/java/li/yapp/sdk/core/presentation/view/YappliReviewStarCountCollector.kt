/*
 * Feeds every star count from the review view model into a ReviewDialogUiCollector for the
 * fragment, returning only when the flow ends or the coroutine is cancelled.
 */
package li.yapp.sdk.core.presentation.view

class YappliReviewStarCountCollector(
    private val fragment: YappliReviewDialogFragment,
) {
    suspend operator fun invoke() {
        fragment.viewModel.starCount.collect(
            ReviewDialogUiCollector(
                fragment,
                0,
            )
        )
    }
}
