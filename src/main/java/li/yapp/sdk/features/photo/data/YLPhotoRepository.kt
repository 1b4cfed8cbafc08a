package li.yapp.sdk.features.photo.data

import app.navigation.ui.ResultMapper
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLContent

/**
 * The photo screens' data, made from the server's photo feeds. Every entry needs at least one
 * link (the page it opens).
 */
class YLPhotoRepository(
    private val remoteDataSource: YLPhotoRemoteDataSource,
) {
    /** The album list; a failed request or a malformed feed gives a failure. */
    suspend fun requestPhotoInfo(photoId: String): Result<Cacheable<YLPhotoInfo>> =
        runCatching {
            // Any mode outside 0 to 9 maps the album feed.
            @Suppress("UNCHECKED_CAST")
            remoteDataSource.requestPhotoInfo(photoId).map(ResultMapper(10) as (YLPhotoJSON) -> YLPhotoInfo)
        }

    /** One album's photos; a failed request or a malformed feed gives a failure. */
    suspend fun requestPhotoDetailInfo(groupId: String, photoId: String): Result<Cacheable<YLPhotoDetailInfo>> =
        runCatching {
            remoteDataSource.requestPhotoDetailInfo(groupId, photoId).map { json -> toDetailInfo(json) }
        }

    /**
     * True when the feed's "style" category asks for square thumbnails (term "0").
     */
    fun isSquareStyle(category: YLCategoryList): Boolean =
        category.firstOrNull { it.key == CATEGORY_STYLE }?.term == STYLE_SQUARE

    private fun toDetailInfo(json: YLPhotoJSON): YLPhotoDetailInfo {
        val feed = json.feed
        val cells = feed.entry.map { entry ->
            val content = entry.content ?: YLContent()
            YLPhotoDetailCell(content, entry.id, entry.title, entry.summary, entry.link[0])
        }
        return YLPhotoDetailInfo(feed.id, feed.title, cells, isSquareStyle(feed.category))
    }

    companion object {
        private const val TAG = "YLPhotoRepository"
        private const val CATEGORY_STYLE = "style"
        private const val STYLE_SQUARE = "0"
    }
}
