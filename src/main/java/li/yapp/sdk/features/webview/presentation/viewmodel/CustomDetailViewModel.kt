/*
 * Supplies a custom detail screen with its settings. The API URL is passed at creation through the
 * assisted Factory, and the use case is injected. Each fetch goes to that fixed URL.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.features.webview.domain.WebViewUseCase

internal class CustomDetailViewModel @AssistedInject constructor(
    @Assisted private val apiUrl: String,
    private val useCase: WebViewUseCase
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        /**
         * apiUrl is fixed for the life of the view model, so a different URL needs a new instance.
         */
        fun create(apiUrl : String) : CustomDetailViewModel
    }

    /**
     * custom_detail.json　に相当するWebView情報を取得する。
     */
    suspend fun fetchSettingsJSON(): Result<YLCustomDetailJSON> {
        // Failures reach the caller as a failed Result, as reloadData expects.
        return useCase.fetchSettingsJSON(apiUrl)
    }
}
