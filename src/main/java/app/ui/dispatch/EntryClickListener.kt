package app.ui.dispatch

import android.view.View
import androidx.lifecycle.lifecycleScope
import home.jobs.FlipAnimationPagerAdapter
import home.jobs.flipEntryRedirectJob
import kotlinx.coroutines.launch
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment

/**
 * Opens [entry] when its page of the flip home layout is tapped. [kind] names the tapped view's
 * kind; the flip pager's pages (2) are the only kind there is.
 */
class EntryClickListener(
    private val fragment: YLHomeFlipAnimationFragment,
    private val adapter: FlipAnimationPagerAdapter,
    private val entry: YLHomeJSON.Entry,
    kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.lifecycleScope.launch { flipEntryRedirectJob(adapter, entry, fragment) }
    }
}
