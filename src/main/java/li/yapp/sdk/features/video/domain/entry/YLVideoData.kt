package li.yapp.sdk.features.video.domain.entry

import li.yapp.sdk.model.gson.YLCategoryList

/**
 * The video list screen's data: the feed's [id], categories and [title], its videos and how
 * they are shown.
 */
data class YLVideoData(
    val id: String,
    val category: YLCategoryList,
    val title: String,
    val contents: List<YLVideoContent>,
    val style: Style,
    val tabType: HeaderType,
    val headerVisibility: Boolean,
    val youtubePlayType: YoutubePlayType,
) {
    /** The cell layout; the "style" category's term is the ordinal. */
    enum class Style {
        TIMELINE,
        LIST,
        UNDEFINED,
    }

    /** The header above the list: style tabs or the number of videos. */
    enum class HeaderType {
        TAB,
        VIDEO_COUNTS,
    }

    /** Where YouTube videos play. */
    enum class YoutubePlayType {
        IN_APP,
        YOUTUBE_APP,
    }
}
