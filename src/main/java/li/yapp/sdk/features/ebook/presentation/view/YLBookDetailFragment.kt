package li.yapp.sdk.features.ebook.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.sendScreenTracking as sendAnalyticsScreenTracking
import app.ui.dispatch.BookDetailLoader
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentBookDetailBinding
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookDetailViewModel
import ui.listeners.ClickHandler

/**
 * A book's detail: its preview pages side by side, one page at a time, and under them the read
 * button of the page in the middle, which opens the book in the reader. The tab's link names the
 * book: its last two path segments are the feature id and the book id.
 */
@Instrumented
@AndroidEntryPoint
class YLBookDetailFragment : Hilt_YLBookDetailFragment() {

    @Inject
    lateinit var bookDetailUseCase: BookDetailUseCase

    val viewModel: YLBookDetailViewModel by viewModels {
        val segments = Uri.parse(tabbarLink.href).pathSegments
        YLBookDetailViewModel.Factory(
            bookDetailUseCase,
            functionId = segments.getOrNull(segments.size - 2).orEmpty(),
            bookId = segments.lastOrNull().orEmpty(),
        )
    }

    /** Set between onCreateView and onDestroyView. */
    var binding: FragmentBookDetailBinding? = null
        private set

    /** The book's pages, in the order shown; null until the detail has loaded. */
    @JvmField
    var entries: List<YLBookDetailJSON.Entry>? = null

    /** The book's title, reported with the screen tracking. */
    var title: String? = null

    /** The id of the book's feed. */
    var feedId: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBookDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.scrollView.onPageChangeListener = { page -> setCurrentPage(page) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun reloadData() {
        val owner = viewLifecycleOwnerLiveData.value ?: return
        owner.lifecycleScope.launch { BookDetailLoader(this@YLBookDetailFragment) }
    }

    /**
     * Makes the page at [index] the current one: the read button shows its "alternate" link,
     * and is hidden for a page without one.
     */
    fun setCurrentPage(index: Int) {
        val readButton = binding?.readButton ?: return
        val link = entries?.getOrNull(index)?.link?.firstOrNull { it.rel == REL_ALTERNATE }
        if (link == null) {
            readButton.visibility = View.GONE
            readButton.setOnClickListener(null)
            return
        }
        readButton.visibility = View.VISIBLE
        readButton.text = link.title.ifEmpty { getString(R.string.ebookui_read_button) }
        readButton.setOnClickListener(ClickHandler(this, index, link, 1))
    }

    fun sendScreenTracking(title: String, id: String) {
        lifecycleScope.launch { sendAnalyticsScreenTracking(title, id) }
    }

    companion object {
        private const val REL_ALTERNATE = "alternate"
    }
}
