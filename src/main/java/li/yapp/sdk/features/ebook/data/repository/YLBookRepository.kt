package li.yapp.sdk.features.ebook.data.repository

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.features.ebook.data.datasource.BookRemoteDataSource
import kotlin.coroutines.cancellation.CancellationException

class YLBookRepository(
    private val remoteDataSource: BookRemoteDataSource,
) {
    /**
     * Any exception from the data source is returned as Result.failure instead of being thrown;
     * cancellation is rethrown so the caller stops.
     */
    suspend fun fetchBookLayout(url: String): Result<Cacheable<YLBookJSON>> = runCatching {
        LogInstrumentation.d(logTag, "[fetchBookLayout] url=$url")
        remoteDataSource.fetchBookLayout(url = url)
    }.onFailure { if (it is CancellationException) throw it }

    companion object {
        private val logTag = YLBookRepository::class.java.simpleName
    }
}
