package li.yapp.sdk.features.favorite.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository

class FavoriteUseCase(
    private val repository: YLFavoriteRepository,
) {
    /**
     * The ids may come from the cache when the server cannot be reached; see [Cacheable.isCache].
     */
    suspend fun getFavoriteIds(): Result<Cacheable<List<String>>> = repository.getFavoriteIds()

    suspend fun setFavorite(couponId: String, isFavorite: Boolean): Result<Unit> =
        repository.setFavorite(couponId, isFavorite)
}
