/*
 * Runs a layout fetch and publishes its outcome as a FetchedDataState, which observers follow
 * through latestFetchedDataState.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource
import li.yapp.sdk.core.domain.entity.FetchedDataState

class LayoutSettingsRepository(private val remoteDataSource: LayoutRemoteDataSource) {
    /**
     * Stays Initial until the first fetch finishes.
     */
    private val mutableFetchedDataState = MutableStateFlow<FetchedDataState>(FetchedDataState.Initial)

    val latestFetchedDataState: Flow<FetchedDataState> = mutableFetchedDataState

    /**
     * On success, the state becomes Cached or Fresh according to isCache. On failure, it becomes
     * Error carrying the exception. The returned Result keeps any failure but drops the fetched
     * value.
     */
    suspend fun fetchNewData(): kotlin.Result<Unit> {
        val result = remoteDataSource.fetchNewData()
        if (result.isSuccess) {
            if (result.getOrThrow().isCache) {
                mutableFetchedDataState.emit(FetchedDataState.Cached)
            } else {
                mutableFetchedDataState.emit(FetchedDataState.Fresh)
            }
        }
        result.exceptionOrNull()?.also { error ->
            mutableFetchedDataState.emit(FetchedDataState.Error(error))
        }

        return result.map {  }
    }
}
