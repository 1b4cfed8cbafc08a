/*
 * Stand-in for the Groupie library (com.xwray.groupie), which no registry here serves: only the
 * part of its API the form screens use, written from their calls.
 */
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one [Item]'s view; [item] is the item bound to it, null while unbound.
 */
open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: Item<*>? = null
        internal set
}
