/*
 * Fetches an animated home layout through the remote source and turns any exception it throws into
 * a failed Result, so callers branch on the Result rather than catching.
 */
package li.yapp.sdk.features.animationlayout.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

class AnimationLayoutRepository(
    private val remoteDataSource: AnimationRemoteDataSource,
) {
    suspend fun fetchSettingsJSON(functionId: String, animationId: String, sku: String): Result<Cacheable<YLHomeJSON>> =
        runCatching {
            remoteDataSource.fetchSettingsJSON(functionId, animationId, sku)
        }
}
