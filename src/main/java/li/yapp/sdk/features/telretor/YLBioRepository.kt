package li.yapp.sdk.features.telretor

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * The free-layout pages and their popups.
 */
class YLBioRepository(
    private val remoteDataSource: YLBioRemoteDataSource,
) {
    /**
     * Any exception from the request becomes a failed Result. [params] are added to [url] as query
     * parameters.
     */
    suspend fun reloadData(url: String, params: Map<String, String>): Result<Cacheable<YLBioJSON>> = runCatching {
        remoteDataSource.fetch(url, params)
    }
}
