/*
 * Fetches the legal documents through the service and wraps the reply as a Cacheable.
 */
package li.yapp.sdk.features.legal.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.legal.data.api.YLLegalJSON

/**
 * The legal documents from the server ([YLService.getLegal]).
 */
class LegalRemoteDataSource(
    private val service: YLService,
) {
    /**
     * The suspend call returns only once the service has answered.
     */
    suspend fun getLegal(): Cacheable<YLLegalJSON> = service.getLegal().cacheableData()
}
