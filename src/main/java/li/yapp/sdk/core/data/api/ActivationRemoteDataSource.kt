/*
 * Keeps the latest activation response in memory as a replaying shared flow and loads it from the
 * API on demand. observe starts a background fetch on the application scope only when nothing has
 * been emitted yet and no fetch is running. fetchNewData can also be called directly to refresh,
 * which emits to every collector.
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

class ActivationRemoteDataSource @Inject constructor(
    private val apiService: Lazy<YLService>,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * True only while fetchNewData runs, so observe does not start a second request during a
     * fetch.
     */
    private var fetching: Boolean = false
    /**
     * replay = 1 keeps the last response, so a new collector receives it at once.
     */
    private val dataFlow: MutableSharedFlow<Cacheable<ActivationResponse>> = MutableSharedFlow(replay = 1)

    suspend fun fetchNewData(): kotlin.Result<Unit> {
        fetching = true
        return try {
            val data = apiService.get().activation()
            dataFlow.emit(data.cacheableData())
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        } finally {
            fetching = false
        }
    }

    fun observe(): Flow<Cacheable<ActivationResponse>> {
        if (dataFlow.replayCache.isEmpty() && fetching == false) {
            coroutineScope.launch(defaultDispatcher) { fetchNewData() }
        }
        return dataFlow.asSharedFlow()
    }
}
