package li.yapp.sdk.features.telretor.data

import li.yapp.sdk.model.gson.YLLink

/**
 * A cell with its image on one side and its title and [text] on the other. The callback is not
 * part of equality.
 */
data class YLBioDividedCell(
    override val title: String,
    val text: String,
    override val imageUrl: String,
    val link: YLLink?,
    override val widthFraction: Float,
) : YLBioCell() {
    override val itemViewType: Int get() = VIEW_TYPE_DIVIDED

    var callback: Callback? = null

    /**
     * Nothing happens for a cell without a link or without a callback.
     */
    fun onClick() {
        val link = link ?: return
        callback?.onBioCellClick(this, link)
    }
}
