/*
 * Snaps a RecyclerView so that the chosen child's decorated start edge lines up with the start
 * padding, or with 0 when the layout does not clip to padding. findSnapView picks that child, and
 * calculateDistanceToFinalSnap returns the scroll that aligns it. findTargetSnapPosition turns a
 * fling into a jump of whole items: it damps the velocity, divides the projected distance by the
 * average item size and keeps the result off the outer ends. The horizontal and vertical
 * OrientationHelpers are created lazily on first use and cached, and all three overrides share
 * them.
 */
package li.yapp.sdk.features.telretor.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class YLLinearSnapHelper : SnapHelper() {

  companion object {
    /**
     * When the last adapter item is completely visible, returns the last child so that the list
     * can rest at its end. Otherwise returns the child whose decorated start lies closest to the
     * reference edge.
     */
    fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
      val childCount = layoutManager.childCount
      if (childCount == 0) {
        return null
      }

      // 最後までスクロールされている場合は最後のviewを返す
      if (layoutManager is LinearLayoutManager) {
        val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val lastItemPosition = layoutManager.itemCount - 1
        if (lastCompletelyVisibleItemPosition == lastItemPosition) {
          return layoutManager.getChildAt(layoutManager.childCount - 1)
        }
      }

      // The reference edge sits after the start padding when clipping to padding, and at 0
      // otherwise.
      val currentCenter = if (layoutManager.clipToPadding) {
        helper.startAfterPadding
      } else {
        0
      }

      var minDistance = Int.MAX_VALUE
      var snapView: View? = null
      for (i in 0 until childCount) {
        val child = layoutManager.getChildAt(i)
        val childCenter = helper.getDecoratedStart(child)
        val distance = Math.abs(childCenter - currentCenter)
        if (distance < minDistance) {
          minDistance = distance
          snapView = child
        }
      }
      return snapView
    }
  }

  /**
   * Cached on first use and reused for every later call, whichever layout manager is passed then.
   */
  private var horizontalHelper: OrientationHelper? = null

  private var verticalHelper: OrientationHelper? = null

  /**
   * Converts a fling into an item count: the projected pixel distance divided by the average item
   * size in pixels, which viewsPerPage holds. For example, visible positions 4 to 6 spanning 0 to
   * 900 px give 300 px per item, and a distance of 1000 becomes 3.
   */
  @Suppress("NestedBlockDepth")
  private fun estimateFlingDistance(
    layoutManager: RecyclerView.LayoutManager,
    helper: OrientationHelper,
    velocityX: Int,
    velocityY: Int
  ): Int {
    val outDist = calculateScrollDistance(velocityX, velocityY)

    var viewsPerPage = 1f
    var minPosition = Int.MAX_VALUE
    var maxPosition = Int.MIN_VALUE
    var startView: View? = null
    var endView: View? = null

    val childCount = layoutManager.childCount
    if (childCount != 0) {
      for (i in 0 until childCount) {
        val child = layoutManager.getChildAt(i)

        if (child == null) {
          continue
        }

        val pos = layoutManager.getPosition(child)
        if (pos == RecyclerView.NO_POSITION) {
          continue
        }

        if (pos < minPosition) {
          minPosition = pos
          startView = child
        }

        if (pos > maxPosition) {
          maxPosition = pos
          endView = child
        }
      }

      if (startView != null && endView != null) {
        val start = Math.min(helper.getDecoratedStart(startView), helper.getDecoratedStart(endView))
        val end = Math.max(helper.getDecoratedEnd(startView), helper.getDecoratedEnd(endView))
        val totalSize = end - start

        if (totalSize != 0) {
          viewsPerPage = totalSize * 1.0f / (maxPosition - minPosition + 1)
        }
      }
    }

    // Stays at 1 when there are no children or they span no size; the guard stops a zero or
    // negative divisor.
    if (viewsPerPage <= 0) return 0

    // Uses whichever axis has the larger projected distance.
    val distance = if (Math.abs(outDist[0]) > Math.abs(outDist[1])) outDist[0] else outDist[1]

    // Rounds toward zero in both directions, so -1000 px at 300 px per item gives -3, not -4.
    return if (distance > 0) Math.floor((distance / viewsPerPage).toDouble()).toInt() else Math.ceil((distance / viewsPerPage).toDouble()).toInt()
  }

  /**
   * Returns the scroll needed to move the target's start edge onto the reference edge. For
   * example, a start of 250 with 16 px padding gives 234. An axis that cannot scroll gets 0.
   */
  override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
    val out = IntArray(2)

    if (layoutManager.canScrollHorizontally()) {
      if (horizontalHelper == null) {
        horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
      }
      val helper = horizontalHelper!!
      val currentCenter = if (layoutManager.clipToPadding) {
        helper.startAfterPadding
      } else {
        0
      }
      out[0] = helper.getDecoratedStart(targetView) - currentCenter
    } else {
      out[0] = 0
    }

    if (layoutManager.canScrollVertically()) {
      if (verticalHelper == null) {
        verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
      }
      val helper = verticalHelper!!

      val currentCenter = if (layoutManager.clipToPadding) {
        helper.startAfterPadding
      } else {
        0
      }
      out[1] = helper.getDecoratedStart(targetView) - currentCenter
    } else {
      out[1] = 0
    }

    return out
  }

  override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
    // Vertical scrolling is checked first, so it wins when both axes can scroll.
    if (layoutManager.canScrollVertically()) {
      return if (verticalHelper == null) {
        verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        findCenterView(layoutManager, verticalHelper!!)
      } else {
        findCenterView(layoutManager, verticalHelper!!)
      }
    }

    if (layoutManager.canScrollHorizontally()) {
      return if (horizontalHelper == null) {
        horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        findCenterView(layoutManager, horizontalHelper!!)
      } else {
        findCenterView(layoutManager, horizontalHelper!!)
      }
    }

    return null
  }

  /**
   * Returns NO_POSITION whenever a target cannot be worked out, including when the fling rounds to
   * zero items.
   */
  override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
    if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
      return RecyclerView.NO_POSITION
    }
    val itemCount = layoutManager.itemCount
    if (itemCount == 0) {
      return RecyclerView.NO_POSITION
    }
    val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    val currentPosition = layoutManager.getPosition(currentView)
    if (currentPosition == RecyclerView.NO_POSITION) {
      return RecyclerView.NO_POSITION
    }
    val vectorForEnd = layoutManager.computeScrollVectorForPosition(itemCount - 1)
      ?: // cannot get a vector for the given position.
      return RecyclerView.NO_POSITION
    var deltaJump = 0
    var verticalDeltaJump = 0
    // Damps the fling, so a velocity of 4000 counts as 1200.
    val parallaxScale = 0.3f
    val vX = (velocityX * parallaxScale).toInt()
    val vY = (velocityY * parallaxScale).toInt()

    if (layoutManager.canScrollHorizontally()) {
      if (horizontalHelper == null) {
        horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
      }
      deltaJump = estimateFlingDistance(layoutManager, horizontalHelper!!, vX, 0)
      // A negative vector toward the last item means the layout runs backwards, so the jump is
      // flipped.
      if (vectorForEnd.x < 0) {
        deltaJump = -deltaJump
      }
    }
    if (layoutManager.canScrollVertically()) {
      if (verticalHelper == null) {
        verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
      }
      verticalDeltaJump = estimateFlingDistance(layoutManager, verticalHelper!!, 0, vY)
      if (vectorForEnd.y < 0) {
        verticalDeltaJump = -verticalDeltaJump
      }
    }
    // When both axes scroll, the vertical estimate replaces the horizontal one.
    if (layoutManager.canScrollVertically()) {
      deltaJump = verticalDeltaJump
    }
    if (deltaJump == 0) {
      return RecyclerView.NO_POSITION
    }
    var targetPos = currentPosition + deltaJump

    // 両端は空けておく
    if (targetPos < 0) {
      targetPos = 1
    }
    if (targetPos >= itemCount) {
      targetPos = itemCount - 2
    }
    return targetPos
  }

}
