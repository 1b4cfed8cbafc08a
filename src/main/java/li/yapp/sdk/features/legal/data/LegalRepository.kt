package li.yapp.sdk.features.legal.data

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.legal.domain.entity.LegalData

/**
 * The legal documents; any exception becomes a failed Result.
 */
class LegalRepository(
    private val remoteDataSource: LegalRemoteDataSource,
) {
    suspend fun getLegalData(): Result<Cacheable<LegalData>> = runCatching {
        remoteDataSource.getLegal().map { json ->
            LegalData(json.feed.id, json.feed.entry, json.feed.logo, json.feed.rights)
        }
    }
}
