package li.yapp.sdk.features.point1.domain

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.point1.data.PointCard1Repository
import li.yapp.sdk.features.point1.data.api.YLMypageJSON

/**
 * The settings of the point card (v1) screen [functionId].
 */
class PointCard1UseCase(
    private val repository: PointCard1Repository,
) {
    suspend fun fetchSettingsJSON(functionId: String): Result<Cacheable<YLMypageJSON>> =
        repository.fetchSettingsJSON(functionId)
}
