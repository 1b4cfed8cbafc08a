package li.yapp.sdk.features.video.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.video.data.api.YLVideoJSON

/**
 * The video list feed from the server. Errors are not caught here and reach the repository.
 */
class YLVideoRemoteDataSource(
    private val service: YLService,
) {
    suspend fun requestList(url: String): Cacheable<YLVideoJSON> =
        service.requestVideoList(url).cacheableData()
}
