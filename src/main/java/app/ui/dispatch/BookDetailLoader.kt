/*
 * Loads the book detail feed and builds a horizontally paged strip with one image page per entry.
 * On success it replaces the pages, centers one page with side padding, enables paging by page
 * width, stores the title and feed id and sends screen tracking. A cached result also shows a
 * reload snackbar. On failure it logs and shows an error view.
 */
package app.ui.dispatch

import android.view.View
import android.view.View.MeasureSpec
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlin.math.roundToInt
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.PagerBookBinding
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLGlideSupport
import ui.listeners.EntryClickListener

suspend fun BookDetailLoader(fragment: YLBookDetailFragment) {
    // Hidden again at the end of both the success and the failure branch.
    fragment.binding?.progress?.visibility = View.VISIBLE
    val result = fragment.viewModel.fetchBookDetailJSON()
    result.onSuccess { res ->
        val book = res.get() as YLBookDetailJSON
        if (book.feed.title.isNotEmpty()) {
            fragment.updateNavigationTitle(book.feed.title)
        }
        // Cleared first so that a reload does not append a second set of pages.
        fragment.binding?.scrollContent?.removeAllViews()
        fragment.entries = book.feed.entry
        book.feed.entry.forEach { entry ->
            val pageBinding = PagerBookBinding.inflate(fragment.layoutInflater, fragment.binding?.scrollContent, false)
            entry.content?.let { content ->
                YLGlideSupport.with(fragment).fitCenter(content.src, pageBinding.imageView)
            }
            // Only the first link whose rel is "alternate" counts; entries without one get no
            // click handler on their image.
            var altLink: YLLink? = null
            for (link in entry.link) {
                if ("alternate" == link.rel) {
                    altLink = link
                    break
                }
            }
            if (altLink != null) {
                pageBinding.imageView.setOnClickListener(EntryClickListener(2, fragment, entry))
            }
            fragment.binding?.scrollContent?.addView(pageBinding.root)
        }
        // Padding and paging are reset before the UNSPECIFIED measure, so the measured width
        // covers only the page views.
        fragment.setCurrentPage(0)
        fragment.binding?.scrollContent?.setPadding(0, 0, 0, 0)
        fragment.binding?.scrollView?.enablePaging(0f)
        fragment.binding?.scrollContent?.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val measuredWidth = fragment.binding?.scrollContent?.measuredWidth ?: 0
        val displayWidth = YLWindowUtil.getDisplayWidth(fragment.activity)
        var pageWidth = measuredWidth.toFloat()
        // This uses integer division. For example, a measured width of 3000 with 3 entries gives
        // 1000, and on a 1080 display the padding is (1080-1000)/2 = 40. With no entries the whole
        // measured width is used.
        if (!fragment.entries.isNullOrEmpty()) {
            pageWidth = (measuredWidth / fragment.entries!!.size).toFloat()
        }
        // Pad both sides so that a single page sits centered on the screen
        val padding = ((displayWidth - pageWidth) / 2).roundToInt()
        fragment.binding?.scrollContent?.setPadding(padding, 0, padding, 0)
        fragment.binding?.scrollView?.enablePaging(pageWidth)
        fragment.title = book.feed.title
        // Falls back to an empty string so the tracking call below still runs.
        if (fragment.title == null) {
            fragment.title = ""
        }
        fragment.feedId = book.feed.id
        fragment.title?.let { t ->
            fragment.sendScreenTracking(t, fragment.feedId)
        }
        // Cached data is still shown, but a snackbar offers a reload; with no stored exception the
        // type is UnknownError.
        if (res.isCache) {
            val errorType = res.exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
            fragment.showReloadDataErrorSnackbar(errorType) { fragment.reloadData() }
        }
        fragment.binding?.progress?.visibility = View.GONE
    }
    result.onFailure { e ->
        LogInstrumentation.e("YLBookDetailFragment", "[reloadData] e.getMessage()=${e.message}", e)
        fragment.binding?.progress?.visibility = View.GONE
        val errorType = ErrorType.fromNetWorkError(e)
        // No error view appears when the binding root is null; the trailing lambda supplies
        // reloadData as the second action.
        fragment.binding?.root?.let { rootView ->
            fragment.showErrorView(errorType, ErrorActionType.fromErrorType(errorType, CallbackDispatcher(0, fragment, rootView)) { fragment.reloadData() }, false, rootView)
        }
    }
}
