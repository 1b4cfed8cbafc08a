/*
 * Passes the repository's legal data through unchanged, keeping its Result and cache wrapper for
 * the view model.
 */
package li.yapp.sdk.features.legal.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.legal.data.LegalRepository
import li.yapp.sdk.features.legal.domain.entity.LegalData

class LegalUseCase(
    private val repository: LegalRepository,
) {
    suspend fun getLegalData(): Result<Cacheable<LegalData>> = repository.getLegalData()
}
