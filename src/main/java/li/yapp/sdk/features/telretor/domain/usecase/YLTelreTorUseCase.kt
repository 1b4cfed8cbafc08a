/*
 * Logs a search keyword together with the url it was entered on and hands both to the search-bar
 * history repository. saveHistory suspends, so callers must run it inside a coroutine.
 */
package li.yapp.sdk.features.telretor.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository

/**
 * フリーレイアウトのUseCaseです
 */
@Instrumented
class YLTelreTorUseCase(
    val searchBarHistoryRepository: SearchBarHistoryRepository,
) {
    companion object {
        private const val LOG_TAG = "YLTelreTorUseCase"
    }

    suspend fun saveHistory(url: String, keyword: String) {
        LogInstrumentation.d(LOG_TAG, "[saveHistory] url=$url, keyword=$keyword")
        searchBarHistoryRepository.save(url, keyword)
    }
}
