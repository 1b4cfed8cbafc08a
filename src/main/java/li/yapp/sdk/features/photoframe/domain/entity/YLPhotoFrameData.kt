package li.yapp.sdk.features.photoframe.domain.entity

/**
 * The photo frame screen's data: the feed [id], the name the screen is tracked under (null for
 * none) and the frames.
 */
data class YLPhotoFrameData(
    val id: String,
    val screenName: String?,
    val cell: List<YLPhotoFrameCell>,
)
