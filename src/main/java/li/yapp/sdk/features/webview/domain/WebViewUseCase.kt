package li.yapp.sdk.features.webview.domain

import li.yapp.sdk.features.webview.data.WebViewRepository
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON

class WebViewUseCase(
    private val repository: WebViewRepository,
) {
    /**
     * The settings (custom_detail.json) at [apiUrl]; a failed request is a failed Result.
     */
    suspend fun fetchSettingsJSON(apiUrl: String): Result<YLCustomDetailJSON> =
        repository.fetchSettingsJSON(apiUrl)
}
