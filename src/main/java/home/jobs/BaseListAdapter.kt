package home.jobs

import android.widget.BaseAdapter
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * A list adapter of the thumbnail home layout, fed the layout's entries with [setItems].
 */
abstract class BaseListAdapter : BaseAdapter() {
    abstract fun setItems(listItems: List<YLHomeJSON.Entry>)
}
