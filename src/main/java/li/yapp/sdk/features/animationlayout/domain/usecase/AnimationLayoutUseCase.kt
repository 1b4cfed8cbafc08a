/*
 * Hands the layout request for a function, animation and sku straight to the repository and adds
 * nothing of its own.
 */
package li.yapp.sdk.features.animationlayout.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * The layout of the animated home screen [functionId] with animation [animationId].
 */
class AnimationLayoutUseCase(
    private val repository: AnimationLayoutRepository,
) {
    /**
     * A failed fetch comes back inside the Result rather than thrown, because the repository wraps
     * it.
     */
    suspend fun fetchSettingsJSON(functionId: String, animationId: String, sku: String): Result<Cacheable<YLHomeJSON>> =
        repository.fetchSettingsJSON(functionId, animationId, sku)
}
