/*
 * Shows one cell of a free-layout page in a view tree built in code. createView builds the views
 * for the holder's view type, and the constructor finds them by tag, so a view type that lacks a
 * part leaves that field null. setData fills the views for each bind and sets a new click
 * listener. For a carousel it also sets up a nested adapter and an auto-scroll job tied to the
 * given lifecycle. onRecycled cancels that job and clears the listener and images, so a reused
 * holder keeps nothing from its last cell.
 */
package li.yapp.sdk.features.telretor.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.telretor.coroutine.BioCarouselAutoScrollStarter
import java.text.DateFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.loadImage
import li.yapp.sdk.core.presentation.view.customview.HorizontalRecyclerView
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.telretor.data.YLBioCarouselCell
import li.yapp.sdk.features.telretor.data.YLBioCell
import li.yapp.sdk.features.telretor.data.YLBioDividedCell
import li.yapp.sdk.features.telretor.data.YLBioLikeCell
import li.yapp.sdk.features.telretor.data.YLBioNormalCell
import li.yapp.sdk.features.telretor.data.YLBioPrDividedCell

/**
 * One cell of the free-layout page, its views chosen by [viewType] ([YLBioCell.VIEW_TYPE_NORMAL]
 * and the others): an image with the title and text, the two side by side (divided and pr-divided,
 * the latter with its date), a like cell with its count, or a carousel of cells.
 */
class YLBioViewHolder(
    val context: Context,
    val viewType: Int,
    val exoPlayerInstancePool: ExoPlayerInstancePool,
    private val callback: Callback?,
) : RecyclerView.ViewHolder(createView(context, viewType)) {

    /** Told of taps the cells do not handle themselves. */
    interface Callback {
        /**
         * Like cells have no callback of their own, so their taps come here with the cell.
         */
        fun onLikeCellClick(cell: YLBioLikeCell)
    }

    /** The list the cell is shown in, for sizes that depend on it. */
    var recyclerView: RecyclerView? = null

    /**
     * Every view type has a content layout, so this is never null. The other parts are null where
     * createView leaves them out: a carousel has only its list, and only normal cells have a
     * background image.
     */
    private val content: LinearLayout = itemView.findViewWithTag(TAG_CONTENT)
    private val image: ImageView? = itemView.findViewWithTag(TAG_IMAGE)
    private val backgroundImage: ImageView? = itemView.findViewWithTag(TAG_BACKGROUND)
    private val title: TextView? = itemView.findViewWithTag(TAG_TITLE)
    private val text: TextView? = itemView.findViewWithTag(TAG_TEXT)
    private val carousel: HorizontalRecyclerView? = itemView.findViewWithTag(TAG_CAROUSEL)

    /**
     * Auto-scroll of the carousel currently shown; cancelled on every rebind and on recycling.
     */
    private var autoScrollJob: Job? = null

    /**
     * Shows [cell]; [gravity] places its content vertically (a carousel's alignment), and a
     * carousel scrolls by itself while [lifecycle] is resumed.
     */
    fun setData(cell: YLBioCell, gravity: Int, lifecycle: Lifecycle?) {
        // Set on every bind because holders are reused, so the gravity left from the previous cell
        // never carries over.
        content.gravity = gravity
        title?.text = cell.title
        image?.loadImage(cell.imageUrl)
        when (cell) {
            is YLBioNormalCell -> {
                text?.text = cell.text
                backgroundImage?.loadImage(cell.backgroundImageUrl)
                // Each bind sets a new listener that captures this cell, so a reused holder never
                // reports its previous cell.
                itemView.setOnClickListener { cell.onClick() }
            }
            is YLBioDividedCell -> {
                text?.text = cell.text
                itemView.setOnClickListener { cell.onClick() }
            }
            is YLBioPrDividedCell -> {
                // A MEDIUM date in the device's default locale.
                val updated = cell.updated?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
                // With a date and text the result is the date, a line break and the text; an empty
                // text or a missing date is left out, and with neither the text is empty.
                text?.text = listOfNotNull(updated, cell.text.takeIf { it.isNotEmpty() }).joinToString("\n")
                itemView.setOnClickListener { cell.onClick() }
            }
            is YLBioLikeCell -> {
                updateLikeCellText(cell)
                // Goes to the holder's callback instead of the cell, which has no click handling
                // of its own.
                itemView.setOnClickListener { callback?.onLikeCellClick(cell) }
            }
            is YLBioCarouselCell -> setupCarousel(cell, lifecycle)
        }
    }

    /** Only the count of a like cell changed. */
    fun updateLikeCellText(cell: YLBioLikeCell) {
        // For a likeCount of 12 this shows a heart sign, a space and 12.
        text?.text = "\u2665 ${cell.likeCount}"
    }

    fun onRecycled() {
        // Stops the previous carousel scrolling inside a holder that is about to show another
        // cell.
        autoScrollJob?.cancel()
        autoScrollJob = null
        itemView.setOnClickListener(null)
        // Clears the old images so a reused holder does not show them while new ones load.
        image?.setImageDrawable(null)
        backgroundImage?.setImageDrawable(null)
    }

    private fun setupCarousel(cell: YLBioCarouselCell, lifecycle: Lifecycle?) {
        val carousel = carousel ?: return
        // A new adapter for every bind, built from this carousel's loop and alignment settings.
        val adapter = YLBioCarouselAdapter(context, exoPlayerInstancePool, callback, cell.isLoop, cell.alignment)
        // Takes its view pool from RecycledViewSingleton for this context instead of using a pool
        // of its own.
        carousel.setRecycledViewPool(RecycledViewSingleton.getSharedRecyclerViewPool(context))
        carousel.adapter = adapter
        adapter.submitList(cell.cells) {
            // A looping carousel starts in the middle of its endless range, on its first cell.
            if (cell.isLoop && cell.cells.isNotEmpty()) {
                val middle = Int.MAX_VALUE / 2
                // Int.MAX_VALUE / 2 is 1073741823. With 4 cells the remainder is 3, giving
                // 1073741820, a multiple of the cell count. With 3 cells the remainder is 0 and
                // the position stays 1073741823.
                carousel.scrollToPosition(middle - middle % cell.cells.size)
            }
        }
        // Cancelled before the checks below, so rebinding to a carousel without auto-scroll also
        // stops the old job.
        autoScrollJob?.cancel()
        // No lifecycle, or an interval of 0 or less, means no auto-scroll.
        if (lifecycle == null || cell.autoScrollTimeInterval <= 0) return
        // lifecycle.coroutineScope is cancelled when the lifecycle is destroyed, which ends the
        // job as well.
        autoScrollJob = lifecycle.coroutineScope.launch {
            BioCarouselAutoScrollStarter(lifecycle, cell, carousel).start()
        }
    }

    /**
     * The carousel's layout: once the carousel leaves the window, its views are removed and
     * recycled and its recycler is cleared ([recycled] then tells so).
     */
    class CarouselLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
        /**
         * Set once after the first detach; nothing in this class sets it back to false.
         */
        var recycled = false

        override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
            super.onDetachedFromWindow(view, recycler)
            // Posted so the views are recycled only after the current detach pass has finished;
            // recycler.clear() then drops the scrap views it still holds.
            view.post {
                removeAndRecycleAllViews(recycler)
                recycler.clear()
                recycled = true
            }
        }
    }

    companion object {
        private const val TAG_CONTENT = "bio_content"
        private const val TAG_IMAGE = "bio_image"
        private const val TAG_BACKGROUND = "bio_background"
        private const val TAG_TITLE = "bio_title"
        private const val TAG_TEXT = "bio_text"
        private const val TAG_CAROUSEL = "bio_carousel"

        /**
         * Runs from the constructor's superclass argument, before the instance exists, so it lives
         * in the companion and uses only its parameters.
         */
        private fun createView(context: Context, viewType: Int): View {
            val density = context.resources.displayMetrics.density
            // 8 dp in pixels: a density of 2.0 gives 16, and toInt drops any fraction.
            val padding = (8 * density).toInt()
            val root = FrameLayout(context)
            val content = LinearLayout(context).apply {
                tag = TAG_CONTENT
                setPadding(padding, padding, padding, padding)
            }
            fun image(tag: String) = ImageView(context).apply {
                this.tag = tag
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            fun text(tag: String, sizeSp: Float) = TextView(context).apply {
                this.tag = tag
                textSize = sizeSp
            }
            val match = ViewGroup.LayoutParams.MATCH_PARENT
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            when (viewType) {
                YLBioCell.VIEW_TYPE_DIVIDED, YLBioCell.VIEW_TYPE_PR_DIVIDED -> {
                    content.orientation = LinearLayout.HORIZONTAL
                    // Width 0 with weight 1 on both children gives the image and the texts half of
                    // the row each.
                    content.addView(image(TAG_IMAGE), LinearLayout.LayoutParams(0, wrap, 1f))
                    val texts = LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        setPadding(padding, 0, 0, 0)
                        addView(text(TAG_TITLE, 16f))
                        addView(text(TAG_TEXT, 13f))
                    }
                    content.addView(texts, LinearLayout.LayoutParams(0, wrap, 1f))
                }
                YLBioCell.VIEW_TYPE_CAROUSEL -> {
                    content.orientation = LinearLayout.VERTICAL
                    val list = HorizontalRecyclerView(context).apply {
                        tag = TAG_CAROUSEL
                        layoutManager = CarouselLayoutManager(context)
                    }
                    content.addView(list, LinearLayout.LayoutParams(match, wrap))
                }
                else -> {
                    // Normal and like cells: the image over the title and text.
                    content.orientation = LinearLayout.VERTICAL
                    content.gravity = Gravity.CENTER_HORIZONTAL
                    if (viewType == YLBioCell.VIEW_TYPE_NORMAL) {
                        // Only normal cells get a background image. It is added to the root before
                        // the content, and a FrameLayout draws later children on top, so it lies
                        // behind the content.
                        root.addView(image(TAG_BACKGROUND), FrameLayout.LayoutParams(match, match))
                    }
                    content.addView(image(TAG_IMAGE), LinearLayout.LayoutParams(match, wrap))
                    content.addView(text(TAG_TITLE, 16f))
                    content.addView(text(TAG_TEXT, 13f))
                }
            }
            // Added last, so the content is drawn over any background image.
            root.addView(content, FrameLayout.LayoutParams(match, wrap))
            return root
        }
    }
}
