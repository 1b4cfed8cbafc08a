package li.yapp.sdk.features.shop.domain.entity

/**
 * Colours of the shop list dialog: its background, the search field, the section headings and the
 * cancel button.
 */
data class ShopListDesignSettings(
    val backgroundColor: Int,
    val contentBackgroundColor: Int,
    val searchTextColor: Int,
    val searchBackgroundColor: Int,
    val sectionTitleColor: Int,
    val sectionBackgroundColor: Int,
    val cancelButtonColor: Int,
)

/** Colours of a row of the shop list. */
data class ShopListCellDesignSettings(
    val backgroundColor: Int,
    val shopNameColor: Int,
    val shopAddressColor: Int,
    val shopDistanceColor: Int,
    val accessoryColor: Int,
    val dividerColor: Int,
)

/** Colours of the shop cards paged under the map. */
data class ShopListCardDesignSettings(
    val backgroundColor: Int,
    val contentBackgroundColor: Int,
    val shopNameColor: Int,
    val shopAddressColor: Int,
    val shopDistanceColor: Int,
    val shopDescriptionColor: Int,
)

/**
 * Colours of the shop detail card: the card, its slide bar, the shop texts, the rows of information
 * and the route button.
 */
data class ShopDetailDesignSettings(
    val contentBackgroundColor: Int,
    val listBackgroundColor: Int,
    val slideBarColor: Int,
    val shopNameColor: Int,
    val shopAddressAndDistanceColor: Int,
    val shopDescriptionColor: Int,
    val itemTitleColor: Int,
    val itemSummaryColor: Int,
    val itemImageTintColor: Int,
    val borderColor: Int,
    val buttonColor: Int,
    val buttonTextColor: Int,
    val buttonImageColor: Int,
)
