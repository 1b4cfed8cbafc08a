package li.yapp.sdk.features.animationlayout.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * The animated home layouts from the server. Errors are not caught here and reach the
 * repository.
 */
class AnimationRemoteDataSource(
    private val service: YLService,
) {
    suspend fun fetchSettingsJSON(functionId: String, animationId: String, sku: String): Cacheable<YLHomeJSON> =
        service.requestHomeLayout(functionId, animationId, sku).cacheableData()
}
