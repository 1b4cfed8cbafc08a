/*
 * Turns remote catalog fetches into Result values, mapping the list feed to CatalogData while the
 * detail feed is returned as raw JSON.
 */
package li.yapp.sdk.features.catalog.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogMapper
import li.yapp.sdk.features.catalog.domain.entity.CatalogData

internal class CatalogRepository(private val remoteDataSource: CatalogRemoteDataSource, private val mapper: CatalogMapper) {

    suspend fun fetchCatalog(url: String) : Result<Cacheable<CatalogData>> {
        return try {
            // Any Exception from the fetch or from mapToEntity becomes Result.failure instead of
            // propagating.
            Result.success(remoteDataSource.fetchCatalog(url).map(mapper::mapToEntity))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchCatalogDetail(url: String) : Result<Cacheable<CatalogDetailJSON>> {
        return try {
            // No mapper step is applied here.
            Result.success(remoteDataSource.fetchCatalogDetail(url))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
