/*
 * Loads feed JSON for a url through the repository with no extra parameters. On success it maps
 * the cached JSON to its feed while keeping the Cacheable wrapper.
 */
package li.yapp.sdk.features.telretor.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.telretor.YLBioRepository
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

class TelreTorPopupUseCase(private val repository: YLBioRepository) {
    suspend fun fetchFeed(url: String): Result<Cacheable<YLBioJSON.Feed>> = repository.reloadData(url, emptyMap())
        .map { it.map { json -> json.feed } }
}
