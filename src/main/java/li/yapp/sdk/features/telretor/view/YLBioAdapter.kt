/*
 * ListAdapter that shows YLBioCell items and creates one YLBioViewHolder per cell view type. It
 * diffs lists by title for item identity and by full equality for content. It also serves as
 * Glide's preload provider, giving at most one image url per cell and a size parsed from that url.
 * Attaching to a RecyclerView stores a weak reference to it and the lifecycle of its view-tree
 * owner, and both are handed to holders on every bind. Recycling calls the holder's onRecycled and
 * then clears its RecyclerView reference.
 */
package li.yapp.sdk.features.telretor.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.ListPreloader.PreloadModelProvider
import com.bumptech.glide.ListPreloader.PreloadSizeProvider
import com.bumptech.glide.RequestBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.lang.ref.WeakReference

import layout.CellLayoutParams

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.features.telretor.data.YLBioCell
import li.yapp.sdk.features.telretor.data.YLBioLikeCell
import li.yapp.sdk.features.telretor.data.YLBioNormalCell
import li.yapp.sdk.support.YLGlideSupport

/**
 * フリーレイアウト用のAdapterです
 *
 * @constructor クラスの初期化を行います
 *
 * @property context コンテキスト
 * @property exoPlayerInstancePool ExoPlayerのインスタンスを管理するプール
 * @property bioViewHolderCallback [YLBioViewHolder]に送られるコールバック
 */
@Instrumented
open class YLBioAdapter(
    val context: Context,
    private val exoPlayerInstancePool: ExoPlayerInstancePool,
    private val bioViewHolderCallback: YLBioViewHolder.Callback? = null,
) : ListAdapter<YLBioCell, YLBioViewHolder>(DiffCallback),
    PreloadModelProvider<String>, PreloadSizeProvider<String> {

    companion object {
        private const val LOG_TAG = "YLBioAdapter"
    }

    /** Lifecycle */
    private var lifecycle: Lifecycle? = null

    /** バインド中のUIフィードRecyclerViewのWeakReference */
    var weakRecyclerView: WeakReference<RecyclerView> = WeakReference(null)

    /**
     * {@inheritDoc ListPreloader.PreloadModelProvider}
     */
    override fun getPreloadRequestBuilder(imageUrl: String): RequestBuilder<*> {
        LogInstrumentation.d(LOG_TAG, "[getPreloadRequestBuilder] imageUrl=$imageUrl")
        return YLGlideSupport.with(context)
            .getRequest(imageUrl, null, false, false, Int.MIN_VALUE)
    }

    /**
     * {@inheritDoc ListPreloader.PreloadSizeProvider}
     */
    override fun getPreloadSize(
        imageUrl: String,
        adapterPosition: Int,
        perItemPosition: Int,
    ): IntArray? {
        LogInstrumentation.d(LOG_TAG, "[getPreloadSize] imageUrl=$imageUrl, adapterPosition=$adapterPosition, perItemPosition=$perItemPosition")
        val size = YLImageUtil.parseImageUrlToSize(context, imageUrl)
        // If no size can be parsed from the url, null is returned instead of an array.
        return if (size != null) intArrayOf(size.width, size.height) else null
    }

    /**
     * {@inheritDoc RecyclerView.Adapter<YLBioViewHolder>}
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): YLBioViewHolder {
        LogInstrumentation.d(LOG_TAG, "[onCreateViewHolder] parent=$parent, viewType=$viewType")
        // viewType comes from getItemViewType, which is the cell's own itemViewType.
        return YLBioViewHolder(context, viewType, exoPlayerInstancePool, bioViewHolderCallback)
    }

    /**
     * View が RecyclerView によって再利用されるときに呼ばれます
     */
    override fun onViewRecycled(holder: YLBioViewHolder) {
        super.onViewRecycled(holder)
        LogInstrumentation.d(LOG_TAG, "[onViewRecycled] holder=$holder")
        // The holder's own cleanup runs first; only then is its RecyclerView reference cleared, so
        // a pooled holder does not keep the list alive.
        holder.onRecycled()
        holder.recyclerView = null
    }

    /**
     * {@inheritDoc RecyclerView.Adapter<YLBioViewHolder>}
     */
    override fun onBindViewHolder(
        holder: YLBioViewHolder,
        position: Int,
    ) {
        LogInstrumentation.d(LOG_TAG, "[onBindViewHolder] holder=$holder, position=$position")
        val cell = getItem(position)

        // 参照渡しでサイズ計算の必要がある内部のViewへ値をセットする
        holder.recyclerView = weakRecyclerView.get()
        holder.itemView.layoutParams = CellLayoutParams(MATCH_PARENT).apply {
            widthPercent = cell.widthFraction
            heightDimensionRatio = 4
            // cellWidth is set only when the list already has a positive width, for example 1080 ×
            // 0.5 = 540. Before layout the width is 0, so only widthPercent is applied.
            holder.recyclerView?.width
                ?.takeIf { it > 0 }?.toFloat()
                ?.let { recyclerViewWidth -> cellWidth = (recyclerViewWidth * cell.widthFraction).toInt() }
        }
        // lifecycle is null before attach, after detach, or when the view tree has no owner.
        holder.setData(cell, 48, lifecycle)
    } // onBindView

    override fun onBindViewHolder(holder: YLBioViewHolder, position: Int, payloads: MutableList<Any>) {
        val cell = getItem(position)
        // いいねケースのdiffが存在するときのみcontent内のnumberを差し替える
        if (payloads.isNotEmpty() && cell is YLBioLikeCell) {
            holder.updateLikeCellText(cell)
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * {@inheritDoc RecyclerView.Adapter<YLBioViewHolder>}
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemViewType

    /**
     * {@inheritDoc ListPreloader.PreloadModelProvider}
     */
    override fun getPreloadItems(position: Int): List<String> {
        val cell = getItem(position)
        val imageUrl: String = when (cell) {
            is YLBioNormalCell -> {
                // A normal cell falls back to its background image when it has no main image. An
                // empty url from either branch means nothing is preloaded.
                cell.imageUrl.takeIf { it.isNotEmpty() } ?: cell.backgroundImageUrl
            }
            else -> cell.imageUrl
        }.takeIf { it.isNotEmpty() } ?: return emptyList()

        return listOf(imageUrl)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        weakRecyclerView = WeakReference(recyclerView)
        // findViewTreeLifecycleOwner returns null when no owner is set on the view tree at attach
        // time.
        lifecycle = recyclerView.findViewTreeLifecycleOwner()?.lifecycle
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Only the lifecycle is cleared here; weakRecyclerView is replaced on the next attach.
        lifecycle = null
    }

    /**
     * [YLBioCell] 内部クラス
     */
    object DiffCallback : DiffUtil.ItemCallback<YLBioCell>() {
        override fun areItemsTheSame(oldItem: YLBioCell, newItem: YLBioCell): Boolean {
            // Two cells with the same title count as the same item. DiffUtil then treats a title
            // change as a removal plus an insertion.
            return oldItem.title == newItem.title
        }

        /**
         * The lint warning about equals in DiffUtil is suppressed, so content comparison depends
         * on how each YLBioCell defines equals.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: YLBioCell, newItem: YLBioCell): Boolean {
            return oldItem == newItem
        }
    }
}
