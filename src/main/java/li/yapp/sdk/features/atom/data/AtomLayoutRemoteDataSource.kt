package li.yapp.sdk.features.atom.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON

/**
 * Reads an atom page's layout. Failures are not caught here; they reach the repository.
 */
class AtomLayoutRemoteDataSource(private val service: YLService) {
    suspend fun fetch(url: String): Cacheable<AtomLayoutJSON> {
        return service.getAtomLayout(url).cacheableData()
    }
}
