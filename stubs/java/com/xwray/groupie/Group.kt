/*
 * Stand-in for the Groupie library (com.xwray.groupie), which no registry here serves: only the
 * part of its API the form screens use, written from their calls.
 */
package com.xwray.groupie

/**
 * Rows of a [GroupAdapter]: a single [Item] is a group of one.
 */
interface Group {
    fun getItemCount(): Int

    fun getItem(position: Int): Item<*>
}
