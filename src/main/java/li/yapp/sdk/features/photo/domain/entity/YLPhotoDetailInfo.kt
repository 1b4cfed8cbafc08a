package li.yapp.sdk.features.photo.domain.entity

/**
 * An album: the feed's [id] and [title], one cell per photo, whether its thumbnails are shown as
 * squares ([isSquare]) and whether it stands for a failed load ([isError]).
 */
data class YLPhotoDetailInfo(
    val id: String,
    val title: String,
    val cells: List<YLPhotoDetailCell>,
    val isSquare: Boolean = false,
    val isError: Boolean = false,
)
