/*
 * Passes shop list and shop detail requests to the same remote request, so the two differ only in
 * the URL the caller gives.
 */
package li.yapp.sdk.features.shop.data

import javax.inject.Inject
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.shop.data.api.YLShopJSON

class YLShopRepository @Inject constructor(
    private val remoteDataSource: YLShopRemoteDataSource,
) {
    suspend fun getShopList(url: String): Cacheable<YLShopJSON> = remoteDataSource.requestShop(url)

    suspend fun getShopDetail(url: String): Cacheable<YLShopJSON> = remoteDataSource.requestShop(url)
}
