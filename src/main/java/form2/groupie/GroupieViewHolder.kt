package form2.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one [Item]'s view; [item] is the item bound to it, null while unbound.
 */
open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: Item<*>? = null
        internal set
}
