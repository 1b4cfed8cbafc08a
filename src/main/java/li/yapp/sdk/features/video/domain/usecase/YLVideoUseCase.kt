/*
 * Hands the repository's result through unchanged, so failures from the request or the feed's
 * mapping arrive as a failed Result.
 */
package li.yapp.sdk.features.video.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.video.data.YLVideoRepository
import li.yapp.sdk.features.video.domain.entry.YLVideoData

/**
 * The video list of a video screen.
 */
class YLVideoUseCase(
    private val repository: YLVideoRepository,
) {
    suspend fun requestList(url: String): Result<Cacheable<YLVideoData>> =
        repository.requestList(url)
}
