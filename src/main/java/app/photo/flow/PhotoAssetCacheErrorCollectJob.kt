/*
 * Collects the photo asset view model's cache-error flow and hands each value to
 * SwitchFlowCollector kind 0, which shows a retry snackbar.
 */
package app.photo.flow

import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment

class PhotoAssetCacheErrorCollectJob(
    val fragment: YLPhotoAssetFragment,
) {
    public suspend fun collect(): Unit {
        val showCacheError = (fragment
            .viewModel
            .showCacheError)
        val collector = SwitchFlowCollector(
            kind = 0,
            target = fragment,
        )
        showCacheError.collect(collector)
    }
}
