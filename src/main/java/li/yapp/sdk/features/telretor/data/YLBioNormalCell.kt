package li.yapp.sdk.features.telretor.data

import li.yapp.sdk.model.gson.YLLink

/**
 * A cell showing an image (or, without one, [backgroundImageUrl]) with its title and [text] over
 * it. The callback is not part of equality.
 */
data class YLBioNormalCell(
    override val title: String,
    val text: String,
    override val imageUrl: String,
    val backgroundImageUrl: String,
    val link: YLLink?,
    override val widthFraction: Float,
) : YLBioCell() {
    override val itemViewType: Int get() = VIEW_TYPE_NORMAL

    var callback: Callback? = null

    /**
     * Nothing happens for a cell without a link or without a callback.
     */
    fun onClick() {
        val link = link ?: return
        callback?.onBioCellClick(this, link)
    }
}
