package li.yapp.sdk.features.telretor.data

/**
 * A horizontally scrolling row of [cells]. [isLoop] makes it endless, [alignment] is the Gravity
 * of the cells in the row and [autoScrollTimeInterval] the seconds between automatic scrolls (0
 * for none). The callback is not part of equality.
 */
data class YLBioCarouselCell(
    override val title: String,
    val cells: List<YLBioCell>,
    val isLoop: Boolean,
    val alignment: Int,
    val autoScrollTimeInterval: Long,
    override val widthFraction: Float,
) : YLBioCell() {
    override val imageUrl: String get() = ""

    override val itemViewType: Int get() = VIEW_TYPE_CAROUSEL

    /**
     * Setting it hands the same callback to every tappable cell of the carousel.
     */
    var callback: Callback? = null
        set(value) {
            field = value
            cells.forEach { cell ->
                when (cell) {
                    is YLBioNormalCell -> cell.callback = value
                    is YLBioDividedCell -> cell.callback = value
                    is YLBioPrDividedCell -> cell.callback = value
                }
            }
        }
}
