/*
 * Acts as the collector of a design settings flow: every emitted value goes straight to the
 * fragment's uiHandler, and nothing is kept here.
 */
package li.yapp.sdk.features.webview.presentation.view

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * Hands each design the app gets to [TabWebViewFragment]'s bar.
 */
class ApplicationDesignSettingsHandler(
    private val fragment: TabWebViewFragment,
) : FlowCollector<ApplicationDesignSettings> {

    override suspend fun emit(value: ApplicationDesignSettings) {
        fragment.uiHandler.updateApplicationDesignSettings(value)
    }
}
