package li.yapp.sdk.features.photo.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photo.flow.PhotoDetailAction
import app.photo.flow.PhotoDetailLauncher
import app.photo.flow.PhotoDetailStatusCollectJob
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.presentation.view.adapter.GridPhotoAdapter
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * 写真アルバム詳細画面: the photos of one album as a grid (square thumbnails when the album asks
 * for them). Its link is the album's, "/api/tab/photo/<id>?id=<album>". A tapped photo opens the
 * album in the pager ([YLPhotoAssetFragment]) at that photo, in this screen's place, with the
 * photos handed over in its arguments and the photo's own link as its entry.
 * Invented (no caller tells): three columns.
 */
@AndroidEntryPoint
class YLPhotoDetailFragment : Hilt_YLPhotoDetailFragment() {

    val viewModel: YLPhotoDetailViewModel by viewModels(
        extrasProducer = { PhotoDetailAction(this, 0).invoke() as CreationExtras },
    )

    /** The photo grid's adapter; null before the view exists. */
    var adapter: GridPhotoAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, COLUMNS)
        adapter = GridPhotoAdapter { _, position -> openPhoto(position) }
        list.adapter = adapter
        return FrameLayout(context).apply { addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) { PhotoDetailStatusCollectJob(this@YLPhotoDetailFragment).collect() }
        }
        viewLifecycleOwner.lifecycleScope.launch { PhotoDetailLauncher(this@YLPhotoDetailFragment).run() }
        if (viewModel.status.value is YLPhotoDetailViewModel.Status.Loading) reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    fun sendScreenTrackingForPhotoMaster(title: String?, id: String?) {
        activity?.let { AnalyticsManager.sendScreenTrackingForPhotoMaster(it, title, id) }
    }

    private fun openPhoto(position: Int) {
        val cells = adapter?.currentList ?: return
        val pager = YLPhotoAssetFragment()
        pager.arguments = YLPhotoAssetFragment.buildArguments(navigationTitle.orEmpty(), cells, position).apply {
            putString(ARGS_ENTRY, YLGsonUtil.gson().toJson(YLCommonEntry.makeFakeEntry(cells[position].link)))
        }
        parentFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(id, pager)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        private const val COLUMNS = 3
    }
}
