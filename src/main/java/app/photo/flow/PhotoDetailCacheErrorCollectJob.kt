/*
 * Collects the photo detail view model's cache-error flow into SwitchFlowCollector kind 1, which
 * shows a reload snackbar whose retry reloads the fragment.
 */
package app.photo.flow

import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment

class PhotoDetailCacheErrorCollectJob(
    val fragment: YLPhotoDetailFragment,
) {
    public suspend fun collect(): Unit {
        val showCacheError = (fragment
            .viewModel
            .showCacheError)
        val collector = SwitchFlowCollector(
            kind = 1,
            target = fragment,
        )
        showCacheError.collect(collector)
    }
}
