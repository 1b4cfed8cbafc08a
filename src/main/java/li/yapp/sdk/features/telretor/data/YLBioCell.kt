package li.yapp.sdk.features.telretor.data

import li.yapp.sdk.model.gson.YLLink

/**
 * One cell of the free-layout page. [widthFraction] is the share of the row the cell takes (1 for
 * the full width) and [itemViewType] picks its layout.
 */
abstract class YLBioCell {
    abstract val title: String
    abstract val imageUrl: String
    abstract val widthFraction: Float
    abstract val itemViewType: Int

    /**
     * Told when a cell with a link is tapped.
     */
    interface Callback {
        fun onBioCellClick(cell: YLBioCell, link: YLLink)
    }

    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_DIVIDED = 1
        const val VIEW_TYPE_PR_DIVIDED = 2
        const val VIEW_TYPE_LIKE = 3
        const val VIEW_TYPE_CAROUSEL = 4
    }
}
