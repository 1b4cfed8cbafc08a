package pointcard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel

/**
 * Applies the card's background mode: its own images behind the card, sliding one after another
 * while the collection runs (several images), or none, so the app's background design shows.
 */
class ModeCollector(
        private val fragment: YLPointCardFragment
) : FlowCollector<YLPointCardViewModel.Mode> {
    private var slide: Job? = null

    override suspend fun emit(value: YLPointCardViewModel.Mode) {
        slide?.cancel()
        val images = (value as? YLPointCardViewModel.Mode.Images)?.images.orEmpty()
        fragment.showBackgroundImages(images)
        val pager = fragment.binding?.backgroundImages ?: return
        if (images.size > 1) {
            // A child of the collecting coroutine: it ends with the collection or the next mode.
            slide = CoroutineScope(currentCoroutineContext()).launch(block = BackgroundSlideCoroutine(pager))
        }
    }
}
