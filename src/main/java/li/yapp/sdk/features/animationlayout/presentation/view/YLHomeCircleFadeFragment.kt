package li.yapp.sdk.features.animationlayout.presentation.view

import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import home.jobs.imageRedrawLoop
import home.jobs.redirectEntryJob
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.support.YLGlideSupport

/**
 * The circle fade home layout, a child of [YLHomeFragment] showing its loaded layout: one entry's
 * image at a time, the next one growing over it from a circle in the middle while it fades in; a
 * tap opens the shown entry's link. Timing invented: each image stays 120 frames, the change
 * takes 60, redrawn by [imageRedrawLoop] while the screen is started.
 */
class YLHomeCircleFadeFragment : YLBaseFragment() {

    private var entries: List<YLHomeJSON.Entry> = emptyList()
    private var image: ImageView? = null
    private var nextImage: ImageView? = null
    private var current = 0
    private var frame = 0

    /** How far the next image has come in: 0 hidden, 1 whole. */
    private var progress = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_circle_fade, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = (requireParentFragment() as YLHomeFragment).loadedJSON ?: return
        entries = json.feed.entry.takeIf { it.isNotEmpty() } ?: return
        val image = view.findViewById<ImageView>(R.id.image)!!
        val nextImage = view.findViewById<ImageView>(R.id.next_image)!!
        this.image = image
        this.nextImage = nextImage
        current = 0
        frame = 0
        image.contentDescription = entries[0].title
        YLGlideSupport.with(this).load(entries[0].contentImageUrl, image)
        nextImage.alpha = 0f
        for (each in listOf(image, nextImage)) {
            each.setOnClickListener { lifecycleScope.launch { redirectEntryJob(this@YLHomeCircleFadeFragment, entries[current]) } }
            each.clipToOutline = true
            each.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val shown = if (view === this@YLHomeCircleFadeFragment.nextImage) progress else 1f
                    val radius = (shown * Math.hypot(view.width.toDouble(), view.height.toDouble()) / 2).toInt()
                    outline.setOval(view.width / 2 - radius, view.height / 2 - radius, view.width / 2 + radius, view.height / 2 + radius)
                }
            }
        }
        if (entries.size > 1) YLGlideSupport.with(this).load(entries[1].contentImageUrl, nextImage)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { imageRedrawLoop(this@YLHomeCircleFadeFragment) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        image = null
        nextImage = null
    }

    /** Draws the next frame; once the next image covers the screen, it becomes the shown one. */
    fun redrawImage() {
        val image = image ?: return
        val nextImage = nextImage ?: return
        if (entries.size < 2) return
        frame++
        progress = ((frame - 120) / 60f).coerceIn(0f, 1f)
        nextImage.alpha = progress
        nextImage.invalidateOutline()
        if (progress < 1f) return
        // The next image, now whole, becomes the shown one; the other goes on top as the next.
        current = (current + 1) % entries.size
        this.image = nextImage
        this.nextImage = image
        nextImage.contentDescription = entries[current].title
        image.contentDescription = null
        frame = 0
        progress = 0f
        image.alpha = 0f
        image.bringToFront()
        image.invalidateOutline()
        YLGlideSupport.with(this).load(entries[(current + 1) % entries.size].contentImageUrl, image)
    }
}
