/*
 * Forwards each value of the fragment's scroll-menu swipe-enabled flow to the supplied suspend
 * callback until collection is cancelled.
 */
package app.scrollmenu.coroutine

import androidx.fragment.app.Fragment
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomize

internal class ScrollMenuSwipeCollector(
    private val customize: Fragment,
    private val collector: suspend (Boolean) -> Unit,
) {
    suspend fun collect() {
        (customize as ScrollMenuCustomize).getScrollMenuSwipeEnabled()
            .collect { collector(it) }
    }
}
