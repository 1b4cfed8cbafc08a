package li.yapp.sdk.features.scrollmenu.presentation.view.interfaces

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.scrollmenu.coroutine.ScrollMenuSwipeStarter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A screen shown in a scroll menu page that decides whether the pages may be swiped (a map or a
 * horizontal carousel of its own turns swiping off).
 */
interface ScrollMenuCustomize {
    fun getScrollMenuSwipeEnabled(): Flow<Boolean>
}

/**
 * Passes [fragment]'s swipe setting to [collector] while the fragment is started; null when the
 * fragment does not customise the scroll menu.
 */
fun observeScrollMenuCustomize(fragment: Fragment, collector: suspend (Boolean) -> Unit): Job? {
    if (fragment !is ScrollMenuCustomize) return null
    return fragment.lifecycleScope.launch {
        ScrollMenuSwipeStarter(fragment, collector).start()
    }
}
