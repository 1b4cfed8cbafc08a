package ui.listeners

import android.view.View
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment

/**
 * A tap on a page of the book detail (kind 2, the only kind its callers use): opens the page's
 * [entry] where its link leads.
 */
class EntryClickListener(
    val kind: Int,
    val fragment: YLBookDetailFragment,
    val entry: YLBookDetailJSON.Entry,
) : View.OnClickListener {
    override fun onClick(v: View) {
        YLRedirectConfig.from(fragment).entry(entry).redirect()
    }
}
