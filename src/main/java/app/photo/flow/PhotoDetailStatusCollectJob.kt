/*
 * Collects the photo detail view model's status flow into PhotoDetailStatusCollector, suspending
 * for as long as collection runs.
 */
package app.photo.flow

import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment

class PhotoDetailStatusCollectJob(
    val fragment: YLPhotoDetailFragment,
) {
    public suspend fun collect(): Unit {
        val status = (fragment
            .viewModel
            .status)
        val collector = PhotoDetailStatusCollector(fragment)
        status.collect(collector)
    }
}
