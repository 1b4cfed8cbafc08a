package li.yapp.sdk.features.favorite.data

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import li.yapp.sdk.core.domain.util.Cacheable

/**
 * The favorites (coupons, shops and other entries, each by its id) saved on the server.
 */
class YLFavoriteRepository(
    private val remoteDataSource: YLFavoriteRemoteDataSource,
) {
    suspend fun getFavoriteIds(): Result<Cacheable<List<String>>> = runCatching {
        remoteDataSource.fetchFavorites().map { it.ids }
    }

    /**
     * Reads the saved list, then saves it again with [id] added or removed; an id is kept once.
     */
    suspend fun setFavorite(id: String, isFavorite: Boolean): Result<Unit> = runCatching {
        val ids = remoteDataSource.fetchFavorites().get().ids
        val newIds = if (isFavorite) (ids + id).distinct() else ids.filter { it != id }
        remoteDataSource.saveFavorites(newIds)
    }

    /**
     * Flips the saved state of [id] and emits once: the new state, or the failure of reading or
     * writing it. Nothing runs until the flow is collected; [context] is the screen the action
     * came from.
     */
    @Suppress("UNUSED_PARAMETER")
    fun toggle(id: String, context: Context): Flow<Result<Boolean>> = flow {
        val result = getFavoriteIds().mapCatching { ids ->
            val isFavorite = !ids.get().contains(id)
            setFavorite(id, isFavorite).getOrThrow()
            isFavorite
        }
        emit(result)
    }
}
