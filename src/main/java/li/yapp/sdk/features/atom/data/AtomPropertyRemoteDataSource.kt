package li.yapp.sdk.features.atom.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON

/**
 * Reads an atom page's properties. Failures are not caught here; they reach the repository.
 */
class AtomPropertyRemoteDataSource(private val service: YLService) {
    suspend fun fetch(url: String): Cacheable<AtomPropertyJSON> {
        return service.getAtomProperty(url).cacheableData()
    }
}
