package home.jobs

import android.widget.BaseAdapter
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.domain.entity.AnimationLayoutThumbnailDesignSetting

/**
 * A list adapter of the thumbnail home layout, fed the layout's entries with [setItems].
 */
abstract class BaseListAdapter : BaseAdapter() {
    /** The list design its rows take; null until one is received. */
    var setting: AnimationLayoutThumbnailDesignSetting? = null

    abstract fun setItems(listItems: List<YLHomeJSON.Entry>)
}
