/*
 * Fetches the legal documents from the remote source and maps their JSON to LegalData.
 */
package li.yapp.sdk.features.legal.data

import app.navigation.ui.ResultMapper
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.features.legal.domain.entity.LegalData

/**
 * The legal documents; any exception becomes a failed Result.
 */
class LegalRepository(
    private val remoteDataSource: LegalRemoteDataSource,
) {
    /**
     * The fetch and the mapping both run inside runCatching, so exceptions from either end up in
     * the Result.
     */
    suspend fun getLegalData(): Result<Cacheable<LegalData>> = runCatching {
        // The cast lets Cacheable.map take ResultMapper(1). The suppression silences the
        // unchecked-cast warning it raises.
        @Suppress("UNCHECKED_CAST")
        remoteDataSource.getLegal().map(ResultMapper(1) as (YLLegalJSON) -> LegalData)
    }
}
