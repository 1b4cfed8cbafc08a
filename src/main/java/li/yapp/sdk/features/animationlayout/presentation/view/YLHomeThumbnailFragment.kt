package li.yapp.sdk.features.animationlayout.presentation.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import home.jobs.BaseListAdapter
import home.jobs.Style
import home.jobs.ThumbnailListAdapter
import home.jobs.redirectHomeEntryJob
import home.jobs.thumbnailDesignLifecycleCollector
import kotlinx.coroutines.launch
import li.yapp.sdk.databinding.FragmentHomeThumbnailBinding
import li.yapp.sdk.features.animationlayout.domain.entity.AnimationLayoutThumbnailDesignSetting
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeThumbnailViewModel

/**
 * The thumbnail home layout, a child of [YLHomeFragment] showing its loaded layout: the entries'
 * images in a grid ([ThumbnailAdapter]) or one entry a row with its title ([ThumbnailListAdapter]).
 * A tap opens the entry's link. The feed's categories choose it (names invented): "style" ("list",
 * else grid), "column" (grid columns, default 3), "aspect-ratio" (cell height / width; 0, the
 * default, keeps each image's own) and "padding" (dp around each image, default 0).
 */
@AndroidEntryPoint
class YLHomeThumbnailFragment : Hilt_YLHomeThumbnailFragment() {

    val viewModel: HomeThumbnailViewModel by viewModels()

    /** Only between onCreateView and onDestroyView. */
    var binding: FragmentHomeThumbnailBinding? = null

    /** The list design last received. */
    var designSetting: AnimationLayoutThumbnailDesignSetting? = null

    var currentStyle = Style.kHomeStyleGrid
    var columnCount = 3
    var aspectRatio = 0f
    var thumbnailPadding = 0f

    /** Display flags of the list; with bit 2 set its divider is hidden. */
    var flags = 0

    /** Called with the index of the tapped entry. */
    var thumbnailClickListener: ((Int) -> Unit)? = null

    lateinit var adapter: BaseListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomeThumbnailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val home = requireParentFragment() as YLHomeFragment
        val json = home.loadedJSON ?: return
        val context = requireContext()
        val category = json.feed.category
        currentStyle = if (category.getCategoryValue(context, "style") == "list") Style.kHomeStyleList else Style.kHomeStyleGrid
        category.getCategoryValue(context, "column")?.toIntOrNull()?.takeIf { it > 0 }?.let { columnCount = it }
        category.getCategoryValue(context, "aspect-ratio")?.toFloatOrNull()?.let { aspectRatio = it }
        category.getCategoryValue(context, "padding")?.toFloatOrNull()?.let { thumbnailPadding = it }
        val entries = json.feed.entry
        thumbnailClickListener = { index ->
            entries.getOrNull(index)?.let { entry -> home.lifecycleScope.launch { redirectHomeEntryJob(home, entry) } }
        }
        adapter = if (currentStyle == Style.kHomeStyleList) ThumbnailListAdapter(this, this) else ThumbnailAdapter(this, requireActivity())
        adapter.setItems(entries)
        val list = binding!!.list
        if (currentStyle == Style.kHomeStyleGrid) {
            list.divider = null
            list.dividerHeight = 0
        }
        list.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch { thumbnailDesignLifecycleCollector(this@YLHomeThumbnailFragment) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The grid takes the list's background. */
    fun designGrid(settings: AnimationLayoutThumbnailDesignSetting) {
        binding?.list?.setBackgroundColor(settings.listBackgroundColor)
    }

    /** The list takes the list design: background, divider, and the rows' colours and margin. */
    fun designList(settings: AnimationLayoutThumbnailDesignSetting) {
        binding?.list?.let {
            it.setBackgroundColor(settings.listBackgroundColor)
            it.divider = ColorDrawable(settings.listDividerColor)
            it.dividerHeight = 1
        }
        adapter.notifyDataSetChanged()
    }
}
