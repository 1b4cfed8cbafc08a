/*
 * Forwards the fetch to the remote data source inside runCatching, so any exception it throws
 * comes back as a failed Result instead of propagating.
 */
package li.yapp.sdk.features.point1.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.point1.data.api.YLMypageJSON

class PointCard1Repository(
    private val remoteDataSource: PointCard1RemoteDataSource
) {

    suspend fun fetchSettingsJSON(
        functionId: String
    ): Result<Cacheable<YLMypageJSON>> = runCatching {
        remoteDataSource.fetchSettingsJSON(functionId)
    }
}
