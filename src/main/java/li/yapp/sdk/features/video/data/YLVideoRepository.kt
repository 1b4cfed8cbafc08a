package li.yapp.sdk.features.video.data

import android.net.Uri
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.model.gson.YLCategory
import li.yapp.sdk.model.gson.YLCategoryList

/**
 * The video list, made from the server's video feed. Every entry needs at least one link.
 */
class YLVideoRepository(
    private val remoteDataSource: YLVideoRemoteDataSource,
) {
    /** The list at [url]; a failed request or a malformed feed gives a failure. */
    suspend fun requestList(url: String): Result<Cacheable<YLVideoData>> =
        runCatching {
            remoteDataSource.requestList(url).map { json -> toVideoData(json) }
        }

    private fun toVideoData(json: YLVideoJSON): YLVideoData {
        val feed = json.feed
        val contents = feed.entry.map { entry ->
            val link = entry.link[0]
            val uri = if (link.href.isNotBlank()) Uri.parse(link.href) else Uri.EMPTY
            YLVideoContent(
                entry.id,
                entry.title,
                uri,
                link.type,
                entry.content?.src ?: "",
                entry.content?.type ?: "",
            )
        }
        // The term is the style's ordinal, so "1" selects LIST.
        val style = getValue(feed.category, "style")
            ?.let { YLVideoData.Style.entries[it.term.toInt()] }
            ?: YLVideoData.Style.UNDEFINED
        val headerType = if (getValue(feed.category, "header_type")?.term == "video_counts") {
            YLVideoData.HeaderType.VIDEO_COUNTS
        } else {
            YLVideoData.HeaderType.TAB
        }
        val headerVisible = getValue(feed.category, "header_visibility")?.let { it.term == "true" } ?: true
        val youtubePlayType = when (getValue(feed.category, "youtube_play_type")?.term) {
            "1" -> YLVideoData.YoutubePlayType.IN_APP
            else -> YLVideoData.YoutubePlayType.YOUTUBE_APP
        }
        return YLVideoData(
            feed.id,
            feed.category,
            feed.title,
            contents,
            style,
            headerType,
            headerVisible,
            youtubePlayType,
        )
    }

    companion object {
        /** The first category whose key is [key], or null. */
        @JvmStatic
        fun getValue(category: YLCategoryList, key: String): YLCategory? =
            category.firstOrNull { it.key == key }
    }
}
