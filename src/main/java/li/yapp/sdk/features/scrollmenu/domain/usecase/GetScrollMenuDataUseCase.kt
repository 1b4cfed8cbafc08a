package li.yapp.sdk.features.scrollmenu.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData

/**
 * The scroll menu at [url]: its items and how its bar looks.
 */
class GetScrollMenuDataUseCase(
    private val repository: ScrollMenuDataRepository,
) {
    suspend operator fun invoke(url: String): Result<Cacheable<ScrollMenuData>> =
        repository.getScrollMenuData(url)
}
