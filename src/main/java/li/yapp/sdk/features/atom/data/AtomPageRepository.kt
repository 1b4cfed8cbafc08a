package li.yapp.sdk.features.atom.data

import kotlinx.coroutines.CancellationException
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper
import li.yapp.sdk.features.atom.domain.entity.page.Page

/**
 * Loads atom pages: the layout, then the properties it points to, mapped together into a page.
 */
class AtomPageRepository(
    private val layoutRemoteDataSource: AtomLayoutRemoteDataSource,
    private val propertyRemoteDataSource: AtomPropertyRemoteDataSource,
    private val layoutMapper: LayoutMapper,
) {
    /**
     * The page counts as cached when the layout or the properties came from the cache. A layout
     * without a property URL has no properties. Any failure, mapping included, becomes
     * Result.failure.
     */
    suspend fun fetchPage(url: String): Result<Cacheable<Page>> {
        return try {
            val layout = layoutRemoteDataSource.fetch(url)
            val propertyUrl = layout.get().propertyUrl
            val property = if (propertyUrl.isNotEmpty()) propertyRemoteDataSource.fetch(propertyUrl) else null
            val page = layoutMapper.mapToPage(layout.get(), property?.get() ?: AtomPropertyJSON())
            Result.success(
                Cacheable(
                    page,
                    isCache = layout.isCache || property?.isCache == true,
                    exception = layout.exception ?: property?.exception,
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
