/*
 * Delivers every video status to a new VideoStatusCollector.
 */
package app.video

import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

internal suspend fun observeVideoStatus(fragment: YLVideoFragment) {
    fragment.viewModel.status.collect(VideoStatusCollector(fragment))
}
