package li.yapp.sdk.features.ebook.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.sendScreenTracking as sendAnalyticsScreenTracking
import app.ui.dispatch.BookStatusLauncher
import app.ui.dispatch.CacheErrorLauncher
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.databinding.FragmentBookBinding
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData
import li.yapp.sdk.features.ebook.presentation.view.adapter.YLBookAdapter
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * The books of a series (the tab's link), as a grid of covers. A book opens its detail.
 */
@Instrumented
@AndroidEntryPoint
class YLBookFragment : Hilt_YLBookFragment(), YLBookViewModel.Callback {

    val viewModel: YLBookViewModel by viewModels()

    /** Set between onCreateView and onDestroyView. */
    var binding: FragmentBookBinding? = null
        private set

    private var adapter: YLBookAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setCallback(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBookBinding.inflate(inflater, container, false)
        this.binding = binding
        val adapter = YLBookAdapter { position -> viewModel.selectBook(position) }
        this.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { BookStatusLauncher(this@YLBookFragment) }
        viewLifecycleOwner.lifecycleScope.launch { CacheErrorLauncher(this@YLBookFragment) }
        // Loaded data is kept across a new view, so only the first view loads.
        if (viewModel.status.value is YLBookViewModel.Status.Initial) {
            reloadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerView?.adapter = null
        binding = null
        adapter = null
    }

    override fun reloadData() {
        viewModel.reloadData(tabbarLink.href)
    }

    /**
     * Shows the books of [data]; the series title becomes the navigation title when it has one.
     */
    fun showBookData(data: YLBookSeriesData) {
        data.title?.takeIf { it.isNotEmpty() }?.let { updateNavigationTitle(it) }
        adapter?.submitList(data.cells)
    }

    override fun sendScreenTracking(title: String, id: String) {
        lifecycleScope.launch { sendAnalyticsScreenTracking(title, id) }
    }

    /**
     * Opens the book's detail at [link] under [title]. With [skipThis] this screen is left out of
     * the back stack.
     */
    override fun moveBookDetail(link: YLLink, title: String, skipThis: Boolean) {
        val entry = YLCommonEntry.makeFakeEntry(link).apply { this.title = title }
        val builder = YLRedirectConfig.from(this).entry(entry)
        if (skipThis) {
            builder.skipBackstack()
        }
        builder.redirect()
    }

    companion object {
        private const val SPAN_COUNT = 3
    }
}
