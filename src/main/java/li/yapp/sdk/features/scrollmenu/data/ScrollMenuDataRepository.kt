package li.yapp.sdk.features.scrollmenu.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

class ScrollMenuDataRepository(
    private val remoteDataSource: ScrollMenuRemoteDataSource,
    private val mapper: ScrollMenuDataMapper,
) {
    /**
     * A failed request or a feed that cannot be mapped gives a failure.
     */
    suspend fun getScrollMenuData(url: String): Result<Cacheable<ScrollMenuData>> =
        runCatching {
            remoteDataSource.requestScrollMenu(url).map(mapper::map)
        }
}
