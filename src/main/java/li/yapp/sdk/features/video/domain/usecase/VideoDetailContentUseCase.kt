package li.yapp.sdk.features.video.domain.usecase

import li.yapp.sdk.features.video.data.YLVideoRepository
import li.yapp.sdk.features.video.domain.entry.YLVideoContent

/**
 * The video a video detail link points at: the first video of the feed at that link.
 */
class VideoDetailContentUseCase(
    private val repository: YLVideoRepository,
) {
    /** A failure when the feed cannot be fetched or holds no video. */
    suspend fun getContent(url: String): Result<YLVideoContent> =
        repository.requestList(url).mapCatching { cacheable -> cacheable.get().contents.first() }
}
