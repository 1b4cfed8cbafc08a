package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import home.jobs.mosaicEntryRedirector
import home.jobs.mosaicRedrawLoop
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.support.YLGlideSupport

/**
 * The mosaic home layout, a child of [YLHomeFragment] showing its loaded layout: the entries'
 * images as tiles filling the screen, two a row; a tap on a tile opens its entry's link. The
 * tiles fade in one after another in a random order (invented: a tile every 10 frames, each
 * fading in over 30 frames), redrawn by [mosaicRedrawLoop] while the screen is started.
 */
class YLHomeMosaicFragment : YLBaseFragment() {

    private var tiles: List<ImageView> = emptyList()
    private var order: List<Int> = emptyList()
    private var frame = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_mosaic, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = (requireParentFragment() as YLHomeFragment).loadedJSON ?: return
        val grid = view as GridLayout
        tiles = json.feed.entry.map { entry ->
            ImageView(requireContext()).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = entry.title
                alpha = 0f
                YLGlideSupport.with(this@YLHomeMosaicFragment).load(entry.contentImageUrl, this)
                setOnClickListener { lifecycleScope.launch { mosaicEntryRedirector(this@YLHomeMosaicFragment, entry) } }
                val weight = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                grid.addView(this, GridLayout.LayoutParams(weight, weight).apply { width = 0; height = 0 })
            }
        }
        order = tiles.indices.shuffled()
        frame = 0
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { mosaicRedrawLoop(this@YLHomeMosaicFragment) }
        }
    }

    /** Draws the next frame: each tile's alpha by its turn in [order]. */
    fun redrawImage() {
        frame++
        order.forEachIndexed { turn, index ->
            tiles[index].alpha = ((frame - turn * 10) / 30f).coerceIn(0f, 1f)
        }
    }
}
