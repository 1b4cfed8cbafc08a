/*
 * Stand-in for the Groupie library (com.xwray.groupie), which no registry here serves: only the
 * part of its API the form screens use, written from their calls.
 */
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose rows are the items of its [Group]s, in order.
 */
open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val groups = mutableListOf<Group>()

    /** The grid span count a GridLayoutManager gives this adapter's [spanSizeLookup]. */
    var spanCount: Int = 1

    /** Spans of each row, from its item's [Item.getSpanSize]. */
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int =
            runCatching { getItem(position).getSpanSize(spanCount, position) }.getOrDefault(1)
    }

    val groupCount: Int
        get() = groups.size

    fun add(group: Group) {
        val start = itemCount
        groups.add(group)
        notifyItemRangeInserted(start, group.getItemCount())
    }

    fun addAll(newGroups: Collection<Group>) {
        val start = itemCount
        groups.addAll(newGroups)
        notifyItemRangeInserted(start, newGroups.sumOf { it.getItemCount() })
    }

    /** Replaces every group with [newGroups]. */
    fun update(newGroups: Collection<Group>) {
        groups.clear()
        groups.addAll(newGroups)
        notifyDataSetChanged()
    }

    fun clear() {
        groups.clear()
        notifyDataSetChanged()
    }

    fun getGroupAtAdapterPosition(position: Int): Group {
        var start = 0
        for (group in groups) {
            if (position < start + group.getItemCount()) return group
            start += group.getItemCount()
        }
        throw IndexOutOfBoundsException("Requested position $position in group adapter but there are only $start items")
    }

    fun getItem(position: Int): Item<*> {
        var start = 0
        for (group in groups) {
            val count = group.getItemCount()
            if (position < start + count) return group.getItem(position - start)
            start += count
        }
        throw IndexOutOfBoundsException("Requested position $position in group adapter but there are only $start items")
    }

    /** The adapter position of [item], or -1 when it is not in this adapter. */
    fun getAdapterPosition(item: Item<*>): Int {
        for (position in 0 until itemCount) {
            if (getItem(position) === item) return position
        }
        return -1
    }

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    override fun getItemId(position: Int): Long = getItem(position).id

    override fun getItemViewType(position: Int): Int = getItem(position).getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The view type is the layout of the items that use it.
        val item = (0 until itemCount).asSequence().map { getItem(it) }.first { it.getViewType() == viewType }
        val itemView = LayoutInflater.from(parent.context).inflate(item.getLayout(), parent, false)
        @Suppress("UNCHECKED_CAST")
        return (item as Item<VH>).createViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        @Suppress("UNCHECKED_CAST")
        val item = getItem(position) as Item<VH>
        holder.item?.let {
            @Suppress("UNCHECKED_CAST")
            (it as Item<VH>).unbind(holder)
        }
        holder.item = item
        item.bind(holder, position)
    }

    override fun onViewRecycled(holder: VH) {
        holder.item?.let {
            @Suppress("UNCHECKED_CAST")
            (it as Item<VH>).unbind(holder)
        }
        holder.item = null
    }
}
