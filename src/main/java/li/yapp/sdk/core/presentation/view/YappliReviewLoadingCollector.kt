/*
 * Feeds every loading value from the review view model into a ReviewDialogUiCollector for the
 * fragment, returning only when the flow ends or the coroutine is cancelled.
 */
package li.yapp.sdk.core.presentation.view

class YappliReviewLoadingCollector(
    private val fragment: YappliReviewDialogFragment,
) {
    suspend operator fun invoke() {
        fragment.viewModel.isLoading.collect(
            ReviewDialogUiCollector(
                fragment,
                1,
            )
        )
    }
}
