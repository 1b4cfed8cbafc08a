package li.yapp.sdk.features.telretor.data

import li.yapp.sdk.model.gson.YLLink
import java.util.Date

/**
 * A news (PR) entry shown as a divided cell: image, title, [text] and the date it was [updated].
 * It sits in a carousel, which hands it the carousel's callback. The callback is not part of
 * equality.
 */
data class YLBioPrDividedCell(
    override val title: String,
    val text: String,
    override val imageUrl: String,
    val updated: Date?,
    val link: YLLink?,
    override val widthFraction: Float,
) : YLBioCell() {
    override val itemViewType: Int get() = VIEW_TYPE_PR_DIVIDED

    var callback: Callback? = null

    /**
     * Nothing happens for a cell without a link or without a callback.
     */
    fun onClick() {
        val link = link ?: return
        callback?.onBioCellClick(this, link)
    }
}
