/*
 * Asks the API service for the point card settings of one function ID and wraps the response as
 * Cacheable data through cacheableData.
 */
package li.yapp.sdk.features.point1.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.point1.data.api.YLMypageJSON

class PointCard1RemoteDataSource(
    private val apiService: YLService
) {

    suspend fun fetchSettingsJSON(
        functionId: String
    ): Cacheable<YLMypageJSON> {
        return apiService.requestPointCard1(functionId).cacheableData()
    }
}
