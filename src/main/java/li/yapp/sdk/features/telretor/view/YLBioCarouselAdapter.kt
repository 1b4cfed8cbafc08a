/*
 * Lays out the bio carousel, built on YLBioAdapter, and loops it on demand by reporting
 * Int.MAX_VALUE items and wrapping each position back into the real cell list. Each item is sized
 * once the RecyclerView has a measured size: its width becomes that size times the cell's
 * widthFraction, and its height fills the parent. Until the RecyclerView is measured, getItemCount
 * reports 0. onAttachedToRecyclerView therefore waits for the first non-zero layout and then calls
 * notifyDataSetChanged, so that the items get bound.
 */
package li.yapp.sdk.features.telretor.view

import android.content.Context
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.telretor.data.YLBioCell

/**
 * 自己紹介用カスタムカルーセルレイアウトに使うアダプター.
 * ループ時はインフィニットスクロールをサポートする.
 *
 * @param context コンテキスト
 */
@Instrumented
class YLBioCarouselAdapter(
  context: Context,
  exoPlayerInstancePool: ExoPlayerInstancePool,
  bioViewHolderCallback: YLBioViewHolder.Callback?,
  val isLoop: Boolean,
  var alignment: Int
) : YLBioAdapter(context, exoPlayerInstancePool, bioViewHolderCallback) {

  companion object {
    private val TAG = "YLBioCarouselAdapter"
  }

  /**
   * Count of cells actually held by the base adapter, unaffected by looping.
   */
  val realItemCount: Int
    get() = super.getItemCount()

  /**
   * Returns 0 when the RecyclerView is gone or has zero width or height, so nothing binds before
   * sizes are known.
   */
  override fun getItemCount(): Int {
    val recyclerView: RecyclerView? = weakRecyclerView.get()

    if (recyclerView == null) {
      return 0
    }
    if (recyclerView.width == 0 || recyclerView.height == 0) {
      return 0
    }

    return when (isLoop) {
      // With looping on, an empty list still reports 0, so positions are never wrapped against
      // zero cells.
      true -> if (super.getItemCount() == 0) 0 else Int.MAX_VALUE
      else -> super.getItemCount()
    }
  }

  override fun getItem(position: Int): YLBioCell {
    // Wraps a looped position back into the real list, for example position 7 with 3 cells gives
    // cell 1.
    return super.getItem(position % realItemCount)
  }

  override fun onBindViewHolder(holder: YLBioViewHolder, position: Int) {
    LogInstrumentation.d(TAG, "[onBindViewHolder] holder=$holder, position=$position")
    val cell = getItem(position)
    val recyclerView = weakRecyclerView.get()
    if (recyclerView != null) {
      // Sizes the item from the RecyclerView's measured size, either now or after the next layout
      // pass with non-zero dimensions.
      val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          if (recyclerView.width <= 0 || recyclerView.height <= 0) {
            return
          }
          // Removed before applying the size so that the width is set only once per bind.
          recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

          val layoutParams = holder.itemView.layoutParams
          if (layoutParams != null) {
            holder.itemView.layoutParams = layoutParams.apply {
              // For example, a 1000 px wide RecyclerView and a widthFraction of 0.8 give an 800 px
              // item.
              width = (recyclerView.width * cell.widthFraction).toInt()
              height = ViewGroup.LayoutParams.MATCH_PARENT
            }
          } else {
            val width = (recyclerView.width * cell.widthFraction).toInt()
            holder.itemView.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
          }
        }
      }

      if (recyclerView.width > 0 && recyclerView.height > 0) {
        listener.onGlobalLayout()
      } else {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
      }
    }

    // Data is set straight away, even when the sizing is still waiting for layout.
    holder.setData(cell, alignment, null)
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)

    // sizeが計測されていない場合はOnGlobalLayoutを監視する
    if (recyclerView.width == 0 || recyclerView.height == 0) {
      val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          if (recyclerView.width <= 0 || recyclerView.height <= 0) {
            return
          }

          recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
          // Rebinding now makes getItemCount return the real or looped count instead of 0.
          notifyDataSetChanged()
        }
      }
      recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
  }

}
