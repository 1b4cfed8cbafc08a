/*
 * Keeps the main layout response in memory as a replaying shared flow and loads it from the API on
 * demand. observe launches a fetch on the application scope with the default dispatcher only when
 * nothing has been emitted and no fetch is in progress, then returns a read-only view of the flow.
 * fetchNewData can also be called directly to refresh; it emits to collectors and also returns the
 * same value to the caller.
 */
package li.yapp.sdk.core.data.api

import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.di.DefaultDispatcher

/**
 * レイアウトの取得を担うRemoteDataSource
 *
 * データの取得はAPIに依存しているが、
 * LayoutRemoteはそのRemoteからデータ取得を実施し、返却する
 */
class LayoutRemoteDataSource @Inject constructor(
    private val apiService: Lazy<YLService>,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {

    /**
     * With replay = 1 the most recent layout is kept and delivered immediately to each new
     * collector.
     */
    private val dataFlow = MutableSharedFlow<Cacheable<LayoutResponse>>(
        replay = 1
    )
    /**
     * Reset in finally, so a failed fetch still lets a later observe try again.
     */
    private var fetching = false

    suspend fun fetchNewData(): Result<Cacheable<LayoutResponse>> {
        fetching = true
        return try {
            val data = apiService.get().requestMainLayout()
            val cacheableData = data.cacheableData()
            dataFlow.emit(cacheableData)
            // The caller gets the same wrapped value that was just emitted to collectors.
            Result.success(cacheableData)
        } catch (e: Throwable) {
            // On failure nothing is emitted, so the flow keeps its last layout, or stays empty if
            // none was ever loaded.
            Result.failure(e)
        } finally {
            fetching = false
        }
    }

    /**
     * Observe layout data. If there are no data, fetch from API.
     * The result will return from its memory.
     */
    fun observe(): Flow<Cacheable<LayoutResponse>> {
        if (dataFlow.replayCache.isEmpty() && !fetching) {
            coroutineScope.launch(defaultDispatcher) {
                fetchNewData()
            }
        }

        return dataFlow.asSharedFlow()
    }
}
