/*
 * Resolves where a url redirects to by calling the redirect API service and reading the Location
 * header.
 */
package li.yapp.sdk.features.redirect.data

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.data.api.service.RedirectApiService
import java.net.HttpURLConnection

@Instrumented
internal class YLRedirectRemoteDataSource(
    private val service: RedirectApiService
) {

    companion object {
        private val TAG = YLRedirectRemoteDataSource::class.java.simpleName
    }

    suspend fun requestRedirectLocation(url: String): String {
        val response = service.requestRedirectLocation(url)
        // Only a 302 (HTTP_MOVED_TEMP) response yields a location. Any other code, including 301
        // or 200, gives null and ends in the throw below.
        val location = when (response.code()) {
            HttpURLConnection.HTTP_MOVED_TEMP -> response.headers()["location"]
            else -> null
        }

        LogInstrumentation.d(TAG, "[reloadData] location=$location")

        // A missing or empty header makes the call throw rather than return an empty string.
        return if (location != null && location.isNotEmpty()) {
            // 取得したlocationの値を返す
            location
        } else {
            // 取得できなかった場合は例外を投げる
            throw Throwable("failed to get redirect location")
        }
    }
}
