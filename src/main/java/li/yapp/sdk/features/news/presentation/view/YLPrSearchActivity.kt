/*
 * Shows a news search screen built in code: a text field above a list, with a full-screen loading
 * cover on top. The typed text flows into the view model's keyword, and the view model's results
 * and history are combined and drawn by showList. showList also stores what it drew, so onClickRow
 * can map a tapped position back to an entry or a keyword. A tapped keyword is searched again,
 * while a tapped entry with a link ends the screen with that link and title as the result. Loading
 * state and search errors are collected separately while the screen is started.
 */
package li.yapp.sdk.features.news.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.callbacks.AuthEditorActionListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.view.ConsumeTouchListener
import li.yapp.sdk.features.news.data.api.YLPrSearchJSON
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel

/**
 * ニュース検索画面: a search field over the keywords searched before, or, once searched, the news
 * entries found. Choosing an entry finishes with it as the result ([EXTRA_HREF], [EXTRA_TYPE],
 * [EXTRA_TITLE]); choosing a keyword searches it again.
 */
@AndroidEntryPoint
class YLPrSearchActivity : Hilt_YLPrSearchActivity() {

    val viewModel: YLPrSearchViewModel by viewModels()

    private lateinit var searchField: EditText
    private lateinit var listView: ListView
    private lateinit var loading: FrameLayout

    /** What the list shows now: found entries, or null while it shows the history. */
    private var shownEntries: List<YLPrSearchJSON.Entry>? = null
    /**
     * The keywords shown when shownEntries is null; kept beside it so a tapped position can be
     * mapped back to its keyword.
     */
    private var shownHistory: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty search address rather than null.
        viewModel.searchUrl = intent.getStringExtra(EXTRA_SEARCH_URL).orEmpty()
        searchField = EditText(this).apply {
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // The view model outlives a recreated activity, so the field starts with the keyword
            // typed before; the text listener is added after this, so the restore is not written
            // back.
            setText(viewModel.keyword.value)
            doAfterTextChanged { viewModel.keyword.value = it?.toString().orEmpty() }
            setOnEditorActionListener(AuthEditorActionListener(2, this@YLPrSearchActivity))
        }
        listView = ListView(this).apply {
            setOnItemClickListener { _, _, position, _ -> onClickRow(position) }
        }
        // Covers the screen while a search runs; it takes every touch.
        loading = FrameLayout(this).apply {
            visibility = View.GONE
            setOnTouchListener(ConsumeTouchListener(1))
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
            ))
        }
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchField, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(listView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        }
        setContentView(FrameLayout(this).apply {
            addView(content)
            // Added after the content, so the loading cover is drawn above it.
            addView(loading, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        })
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A change in either flow redraws the list, so a finished search can redraw it
                // once for its new results and again for the reloaded history.
                viewModel.results.combine(viewModel.history) { results, history -> results to history }
                    .collect { (results, history) -> showList(results, history) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isLoading.collect { loading.visibility = if (it) View.VISIBLE else View.GONE }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The snackbar's retry calls search() with no text, so it reruns the keyword
                // currently held by the view model, which mirrors the field.
                viewModel.error.collect { errorType ->
                    makeLoadDataErrorSnackbar(listView, errorType) { viewModel.search() }?.show()
                }
            }
        }
        viewModel.loadHistory()
    }

    private fun showList(results: List<YLPrSearchJSON.Entry>?, history: List<String>) {
        shownEntries = results
        shownHistory = history
        // Only a null result falls back to history: a search that found nothing gives an empty
        // list, and the list then shows no rows instead of the keywords.
        val rows = results?.map { it.title } ?: history
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows)
    }

    private fun onClickRow(position: Int) {
        val entries = shownEntries
        if (entries == null) {
            // setText also updates the view model's keyword through the text listener before the
            // search starts.
            val keyword = shownHistory.getOrNull(position) ?: return
            searchField.setText(keyword)
            viewModel.search(keyword)
            return
        }
        val entry = entries.getOrNull(position) ?: return
        // An entry without a link is ignored, and the screen stays open.
        val link = entry.getUrlYLLink() ?: return
        setResult(
            RESULT_OK,
            Intent().putExtra(EXTRA_HREF, link.href).putExtra(EXTRA_TYPE, link.type).putExtra(EXTRA_TITLE, entry.title),
        )
        finish()
    }

    companion object {
        const val EXTRA_SEARCH_URL = "search_url"
        const val EXTRA_HREF = "href"
        const val EXTRA_TYPE = "type"
        const val EXTRA_TITLE = "title"

        /** Searches the news at [searchUrl], the search address of a news screen. */
        fun createIntent(context: Context, searchUrl: String): Intent =
            Intent(context, YLPrSearchActivity::class.java).putExtra(EXTRA_SEARCH_URL, searchUrl)
    }
}
