/*
 * Builds the news list in code and loads the feed at the tab's link on each new view, and again
 * whenever a favourite-saved event arrives while the view is started. Entries are shown as plain
 * title rows under a search header that appears only when the feed has a search link. A failed
 * load shows the full error view only while no entries are held; otherwise it shows a snackbar.
 * Clicks map list positions back to entries for the router, and the search header launches the
 * search activity through the application's result launcher.
 */
package li.yapp.sdk.features.news.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.news.data.api.YLPrSearchJSON
import li.yapp.sdk.features.news.presentation.YLPrSearchActivityResultCallback

/**
 * ニュース画面 (the "pr" tab): the news entries of the feed at the screen's link, newest as the
 * server orders them; an entry opens its link through the router. When the feed has a "search"
 * link, a first row opens [YLPrSearchActivity] on it, and the entry chosen there is opened by
 * [YLPrSearchActivityResultCallback]. A favourite saved elsewhere reloads the list.
 */
@AndroidEntryPoint
class YLPrDetailFragment : Hilt_YLPrDetailFragment() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var service: YLService

    @Inject
    lateinit var searchResultCallback: YLPrSearchActivityResultCallback

    private var listView: ListView? = null
    private var searchRow: TextView? = null
    private var progress: ProgressBar? = null
    /**
     * Kept when the view is destroyed, so a failed reload after the view returns still counts as
     * having data and shows only a snackbar.
     */
    private var entries: List<YLPrSearchJSON.Entry> = emptyList()
    /**
     * Href of the last loaded feed's search link, or null when that feed has none, in which case
     * openSearch does nothing.
     */
    private var searchUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val searchRow = TextView(context).apply {
            setText(R.string.news_search)
            // setPadding takes pixels, so this padding does not scale with screen density.
            setPadding(32, 32, 32, 32)
            visibility = View.GONE
            setOnClickListener { openSearch() }
        }
        val listView = ListView(context).apply {
            addHeaderView(searchRow, null, false)
            // Subtracting the one search header turns a list position into an entries index, so
            // position 1 is entries[0].
            setOnItemClickListener { _, _, position, _ -> onClickEntry(position - headerViewsCount) }
        }
        val progress = ProgressBar(context).apply { visibility = View.GONE }
        this.listView = listView
        this.searchRow = searchRow
        this.progress = progress
        return FrameLayout(context).apply {
            addView(listView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            addView(progress, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
            ))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                EventSingleton.savedFavorites.events.collect { reloadData() }
            }
        }
        // Loads on every new view, because the list's adapter lives only on that view.
        reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listView = null
        searchRow = null
        progress = null
    }

    override fun reloadData() {
        // viewLifecycleOwner throws when there is no view, so a call without one returns before
        // touching it.
        if (view == null) return
        val url = tabbarLink.href
        progress?.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { service.getNews(url).cacheableData() }
                .onSuccess { cacheable ->
                    hideErrorView()
                    setData(cacheable.get().feed)
                    // Cached news: the server could not be reached.
                    cacheable.exception?.let { showReloadDataErrorSnackbar(ErrorType.fromNetWorkError(it)) }
                }
                .onFailure { t ->
                    val errorType = ErrorType.fromNetWorkError(t)
                    // With no entries, the error view replaces the empty list and offers a retry
                    // and a back action; with entries, only a snackbar appears and the old rows
                    // stay.
                    if (entries.isEmpty()) {
                        showErrorView(errorType, ErrorActionType.fromErrorType(errorType, {
                            hideErrorView()
                            reloadData()
                        }, { activity?.onBackPressedDispatcher?.onBackPressed() }))
                    } else {
                        showReloadDataErrorSnackbar(errorType)
                    }
                }
            // Reached after both success and failure, because runCatching keeps a failed load from
            // ending the coroutine.
            progress?.visibility = View.GONE
        }
    }

    private fun setData(feed: YLPrSearchJSON.Feed) {
        entries = feed.entry
        // Only the first link with rel search counts; when there is none, searchUrl becomes null
        // and the header hides.
        searchUrl = feed.link.firstOrNull { it.rel == REL_SEARCH }?.href
        if (feed.title.isNotEmpty()) updateNavigationTitle(feed.title)
        searchRow?.visibility = if (searchUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Each load sets a new adapter, and the search header stays because it belongs to the list
        // view, not the adapter.
        listView?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, entries.map { it.title })
    }

    private fun onClickEntry(index: Int) {
        val activity = activity ?: return
        // An index outside entries, or an entry with no URL link, does nothing.
        val entry = entries.getOrNull(index) ?: return
        val link = entry.getUrlYLLink() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            router.redirect(activity, Uri.parse(link.href), link.type.ifEmpty { null }, link.rel, entry.id, entry.title)
        }
    }

    private fun openSearch() {
        val url = searchUrl ?: return
        val application = activity?.application as? BaseApplication ?: return
        // The result goes to the injected callback rather than to this fragment, and that callback
        // opens the chosen entry on the main activity in the application scope.
        application.anywhereActivityResultLauncher.startActivityForResult(
            YLPrSearchActivity.createIntent(application, url),
        ) { searchResultCallback }
    }

    companion object {
        /** The rel of the feed link that searches the news. */
        private const val REL_SEARCH = "search"
    }
}
