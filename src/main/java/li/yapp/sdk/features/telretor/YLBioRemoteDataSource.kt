package li.yapp.sdk.features.telretor

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * Exceptions reach the repository.
 */
class YLBioRemoteDataSource(
    private val service: YLService,
) {
    /**
     * [params] are added to [url] as query parameters.
     */
    suspend fun fetch(url: String, params: Map<String, String>): Cacheable<YLBioJSON> {
        return service.getBio(url, params).cacheableData()
    }
}
