/*
 * Collects the fragment's design settings flow and passes each emitted value to an
 * ApplicationDesignSettingsHandler bound to that fragment.
 */
package li.yapp.sdk.features.webview.presentation.view

/**
 * ApplicationDesignSettingsをcollectするクラス
 */
class ApplicationDesignSettingsCollector(private val fragment: TabWebViewFragment) {
    suspend fun collect() {
        fragment.applicationDesignSettingsUseCase
            .observe()
            .collect(ApplicationDesignSettingsHandler(fragment))
    }
}
