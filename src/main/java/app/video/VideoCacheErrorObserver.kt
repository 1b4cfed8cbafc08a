/*
 * Sends cache error types to a SwitchFlowCollector with kind 20. The return type Nothing means
 * this never completes normally.
 */
package app.video

import app.photo.flow.SwitchFlowCollector
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

internal suspend fun observeVideoCacheErrors(fragment: YLVideoFragment): Nothing =
    fragment.viewModel.cacheErrorType.collect(
        SwitchFlowCollector(20, fragment),
    )
