/*
 * Fetches the catalog list and detail feeds through YLService and wraps each response with
 * cacheableData for the repository.
 */
package li.yapp.sdk.features.catalog.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON

internal class CatalogRemoteDataSource(private val service: YLService) {
    /**
     * Exceptions from the service are not caught here; CatalogRepository turns them into Result
     * failures.
     */
    suspend fun fetchCatalog(url: String) : Cacheable<CatalogJSON> {
        return service.getCatalog(url).cacheableData()
    }

    suspend fun fetchCatalogDetail(url: String) : Cacheable<CatalogDetailJSON> {
        return service.getCatalogDetail(url).cacheableData()
    }
}
