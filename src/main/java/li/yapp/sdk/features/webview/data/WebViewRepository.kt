/*
 * Fetches web view settings from the given API URL through the service, and any thrown exception
 * becomes a failed Result.
 */
package li.yapp.sdk.features.webview.data

import javax.inject.Inject
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON

class WebViewRepository @Inject constructor(private val apiService: YLService) {
    suspend fun fetchSettingsJSON(apiUrl: String): Result<YLCustomDetailJSON> = runCatching {
        apiService.requestWebViewSettings(apiUrl)
    }
}
