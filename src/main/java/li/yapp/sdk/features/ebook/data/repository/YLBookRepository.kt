package li.yapp.sdk.features.ebook.data.repository

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.features.ebook.data.datasource.BookRemoteDataSource

class YLBookRepository(
    private val remoteDataSource: BookRemoteDataSource,
) {
    /**
     * Any exception from the data source is returned as Result.failure instead of being thrown.
     */
    suspend fun fetchBookLayout(url: String): Result<Cacheable<YLBookJSON>> = runCatching {
        LogInstrumentation.d(logTag, "[fetchBookLayout] url=$url")
        remoteDataSource.fetchBookLayout(url = url)
    }

    companion object {
        private val logTag = YLBookRepository::class.java.simpleName
    }
}
