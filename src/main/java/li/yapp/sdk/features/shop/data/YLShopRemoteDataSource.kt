package li.yapp.sdk.features.shop.data

import javax.inject.Inject
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.shop.data.api.YLShopJSON

/**
 * Reads shop feeds (the list and each shop's details) from the URLs the server gives.
 */
class YLShopRemoteDataSource @Inject constructor(
    private val service: YLService,
) {
    /** Throws when the request fails. */
    suspend fun requestShop(url: String): Cacheable<YLShopJSON> = service.getShop(url).cacheableData()
}
