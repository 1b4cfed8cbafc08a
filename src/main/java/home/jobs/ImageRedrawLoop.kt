/*
 * Redraws the circle-fade image roughly every 16 ms, about 60 frames per second, until the
 * coroutine is cancelled.
 */
package home.jobs

import kotlinx.coroutines.delay
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment

    suspend fun imageRedrawLoop(fragment: YLHomeCircleFadeFragment) {
        while (true) {
            fragment.redrawImage()
            delay(16)
        }
    }
