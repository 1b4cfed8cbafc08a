package li.yapp.sdk.features.scrollmenu.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.scrollmenu.data.api.ScrollMenuJSON

/**
 * The scroll menu feed from the server. Errors are not caught here and reach the repository.
 */
class ScrollMenuRemoteDataSource(
    private val service: YLService,
) {
    suspend fun requestScrollMenu(url: String): Cacheable<ScrollMenuJSON> =
        service.requestScrollMenu(url).cacheableData()
}
