package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.layout.RemeasurementModifier
import kotlin.math.roundToInt

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint

import java.util.WeakHashMap

/**
 * Both scroll directions always report as possible, so scroll limits are not enforced by this
 * state.
 */
internal class MainSpaceState(initialScrollPosition: Int) : ScrollableState {
    internal var layoutTopOffset = initialScrollPosition
        private set

    /**
     * The height measured against the constraints of width for the entire height of the content.
     * 制約はwidthを基準にメジャーした場合の全体のコンテンツの高さ
     */
    internal var measuredContentsHeight = Int.MAX_VALUE
        private set

    // - Do not access directly and use [requiredModifier] instead. -
    private val mutatorMutex = AwaitFirstLayoutModifier()
    /**
     * Must be applied to the scrolled layout: until it attaches, remeasurement is null and scroll
     * deltas never trigger relayout.
     */
    internal val requiredModifier: Modifier =
        mutatorMutex.then(object : RemeasurementModifier {
            override fun onRemeasurementAvailable(remeasurement: Remeasurement) {
                this@MainSpaceState.remeasurement = remeasurement
            }
        })

    /** The height of the content remaining to be drawn on the screen 既に表示されているcontentを除いた残りの高さ*/
    internal var remainingContentHeight = Int.MAX_VALUE
        private set

    /**
     * Holds the last known content height per item key
     */
    @Suppress("PrivatePropertyName")
    private val contentHeightByKey = WeakHashMap<ViewBlueprint, Int>()

    internal fun onContentSizeChanged(key: ViewBlueprint, oldHeight: Int, newHeight: Int) {
        val cachedHeight = contentHeightByKey[key]
        // Only applied once the full contents have been measured and the change matches the cached height
        if (remainingContentHeight != Int.MAX_VALUE && (cachedHeight == null || cachedHeight == oldHeight)) {
            // Example: remaining 500, an item growing from 200 to 300 gives 600; a shrink below
            // zero clamps to 0.
            remainingContentHeight = maxOf(remainingContentHeight + newHeight - oldHeight, 0)
            contentHeightByKey[key] = newHeight
        }
    }

    internal fun onContentsSizeFullMeasured(contentsHeight: Int, containerHeight: Int) {
        measuredContentsHeight = contentsHeight
        // Example: contents 2000 in an 800 container leave 1200 remaining; contents shorter than
        // the container give 0.
        remainingContentHeight = maxOf(contentsHeight - containerHeight, 0)
    }

    internal fun resetContentSizeCache() {
        contentHeightByKey.clear()
        // Back at Int.MAX_VALUE, onContentSizeChanged ignores size changes until the next full
        // measurement.
        remainingContentHeight = Int.MAX_VALUE
    }

    /**
     * [ScrollableState] to which this state delegates scrolling.
     */
    private val scrollableState = ScrollableState { delta ->
        scrollDelta += delta
        // Relayout runs now so layout can use the accumulated delta; without remeasurement the
        // delta only accumulates.
        remeasurement?.forceRemeasure()
        // The whole delta is always reported as consumed, never part of it.
        delta
    }

    /**
     * Scroll delta accumulated by [scrollableState]
     */
    private var scrollDelta: Float = 0f

    private var remeasurement: Remeasurement? by mutableStateOf(null)

    /**
     * Moves [layoutTopOffset] by the scroll delta gathered since the last layout (a positive
     * delta scrolls towards the top) and returns it; it never goes above the top. Whole pixels
     * are taken, the fraction is kept for the next layout.
     */
    internal fun applyScrollDelta(): Int {
        val consumed = scrollDelta.roundToInt()
        scrollDelta -= consumed
        layoutTopOffset = maxOf(layoutTopOffset - consumed, 0)
        return layoutTopOffset
    }

    /** Sets the position the layout settled on, for example when the content got shorter. */
    internal fun updateLayoutTopOffset(offset: Int) {
        layoutTopOffset = offset
    }

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        mutatorMutex.waitForFirstLayout()
        scrollableState.scroll(scrollPriority, block)
    }

    override val isScrollInProgress: Boolean get() = scrollableState.isScrollInProgress

    override val canScrollForward: Boolean get() = true

    override val canScrollBackward: Boolean get() = true
}
