/*
 * Base list adapter for feed entries. Subclasses supply getView, while this class answers
 * positions and counts from the replaceable listItems list and inflates views with the activity's
 * layout inflater.
 */
package li.yapp.sdk.core.presentation.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import li.yapp.sdk.model.gson.YLCommonEntry

abstract class YLGsonFeedAdapter<T : YLCommonEntry>(protected val activity: Activity) : BaseAdapter() {

    protected var inflater: LayoutInflater
    var listItems: List<T> = ArrayList()

    init {
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItem(position: Int): T? {
        // Positions at or past the end return null rather than throwing.
        return if (listItems.size > position) listItems[position] else null
    }

    override fun getCount(): Int {
        return listItems.size
    }

    override fun getItemId(position: Int): Long {
        // Every position reports the same id, 0.
        return 0
    }

    abstract override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View

    companion object
}
