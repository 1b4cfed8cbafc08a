/*
 * Stand-in for the Groupie library (com.xwray.groupie), which no registry here serves: only the
 * part of its API the form screens use, written from their calls.
 */
package com.xwray.groupie

import android.view.View
import java.util.concurrent.atomic.AtomicLong

/**
 * One row of a [GroupAdapter]. Its layout is also its view type, so rows of one layout share
 * recycled views.
 */
abstract class Item<VH : GroupieViewHolder> : Group {
    /** Unique among the items of this process; the adapter's stable id. */
    val id: Long = ID_COUNTER.decrementAndGet()

    abstract fun getLayout(): Int

    open fun getViewType(): Int = getLayout()

    /** Creates the holder of a view inflated from [getLayout]. */
    abstract fun createViewHolder(itemView: View): VH

    /** Shows this item in [viewHolder], which sits at adapter [position]. */
    abstract fun bind(viewHolder: VH, position: Int)

    /** Called before [viewHolder] is recycled or shows another item. */
    open fun unbind(viewHolder: VH) {}

    /** The spans this item takes in a grid of [spanCount] spans; the whole row by default. */
    open fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): Item<*> {
        if (position != 0) throw IndexOutOfBoundsException("Wanted item at position $position but an Item is a Group of size 1")
        return this
    }

    private companion object {
        val ID_COUNTER = AtomicLong(0)
    }
}
