package li.yapp.sdk.features.shop.domain.entity

/**
 * A row of the searchable shop list. The list has sections (favourites, nearest, by prefecture);
 * a row with a non-empty [sectionTitle] starts its section.
 */
data class YLShopListCell(
    val id: String,
    val name: String,
    val address: String,
    val distance: String,
    val prefecture: String,
    val isFavorite: Boolean,
    val sectionType: SectionType,
    /** Position of the shop within its section. */
    val sectionIndex: Int,
    val sectionTitle: String,
    val detailUrl: String,
    val callback: Callback?,
) {
    enum class SectionType {
        Nearest,
        Favorite,
        Pref,
    }

    fun onShopCellClick() {
        callback?.onShopCellClick(this)
    }

    interface Callback {
        fun onShopCellClick(cell: YLShopListCell)
    }

    companion object {
        /**
         * The row of [cell] at [index] of a [sectionType] section. The first row of a prefecture
         * section is titled with the prefecture; other titles are given when the list is built.
         */
        fun convertCell(cell: YLShopCell, index: Int, sectionType: SectionType, callback: Callback?): YLShopListCell =
            YLShopListCell(
                id = cell.id,
                name = cell.name,
                address = cell.address,
                distance = cell.locationDistance?.distanceString.orEmpty(),
                prefecture = cell.prefecture,
                isFavorite = cell.isFavorite,
                sectionType = sectionType,
                sectionIndex = index,
                sectionTitle = if (sectionType == SectionType.Pref && index == 0) cell.prefecture else "",
                detailUrl = cell.detailUrl,
                callback = callback,
            )
    }
}
