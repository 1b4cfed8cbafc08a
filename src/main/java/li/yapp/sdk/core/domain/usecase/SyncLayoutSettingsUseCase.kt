package li.yapp.sdk.core.domain.usecase

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.data.LayoutSettingsRepository
import li.yapp.sdk.core.domain.entity.FetchedDataState

/** Fetches the layout settings again and tells how the latest fetch went. */
class SyncLayoutSettingsUseCase(
    private val repository: LayoutSettingsRepository
) {
    val latestSyncedDataState: Flow<FetchedDataState> = repository.latestFetchedDataState

    suspend fun syncLatestSettings(): Result<Unit> = repository.fetchNewData()
}
