package li.yapp.sdk.features.favorite.data

import com.google.gson.Gson
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.favorite.data.api.FavoriteJSON
import retrofit2.HttpException

/**
 * The service answers with the favorite list as text, which is read here with [gson]; exceptions
 * reach the repository.
 */
class YLFavoriteRemoteDataSource(
    private val service: YLService,
    private val gson: Gson,
) {
    /**
     * An empty body counts as an empty list.
     */
    suspend fun fetchFavorites(): Cacheable<FavoriteJSON> {
        return service.getFavorites().cacheableData().map { body ->
            gson.fromJson(body, FavoriteJSON::class.java) ?: FavoriteJSON()
        }
    }

    /**
     * Replaces the saved favorites with [ids].
     */
    suspend fun saveFavorites(ids: List<String>) {
        val response = service.postFavorites(FavoriteJSON(ids))
        if (!response.isSuccessful) throw HttpException(response)
    }
}
