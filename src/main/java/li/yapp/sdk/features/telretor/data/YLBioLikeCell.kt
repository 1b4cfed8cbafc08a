package li.yapp.sdk.features.telretor.data

import li.yapp.sdk.model.gson.YLLink

/**
 * A "like" cell: its title and image with the number of likes ([likeCount]). [link] is where a
 * like is sent.
 */
data class YLBioLikeCell(
    override val title: String,
    override val imageUrl: String,
    val likeCount: Int,
    val link: YLLink?,
    override val widthFraction: Float,
) : YLBioCell() {
    override val itemViewType: Int get() = VIEW_TYPE_LIKE
}
