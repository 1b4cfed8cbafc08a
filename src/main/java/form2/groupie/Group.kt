package form2.groupie

/**
 * Rows of a [GroupAdapter]: a single [Item] is a group of one.
 *
 * The form's lists are built on the API of the Groupie library (com.xwray.groupie), which no
 * registry reachable here serves; this package holds the part of that API the form uses, with the
 * same names, so the form's items read as Groupie items.
 */
interface Group {
    fun getItemCount(): Int

    fun getItem(position: Int): Item<*>
}
