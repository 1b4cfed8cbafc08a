/*
 * A flow collector that restyles one activity's window on every emission, passing the status bar's
 * background colour and style together, so the bar follows the latest settings delivered.
 */
package app.settings

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.extension.setStatusBarColor

/**
 * Colours [activity]'s status bar with each design settings the application receives.
 */
internal class ApplicationDesignSettingsCollector(
    private val activity: Activity,
) : FlowCollector<ApplicationDesignSettings> {
    override suspend fun emit(value: ApplicationDesignSettings) {
        activity.window.setStatusBarColor(value.statusBar.backgroundColor, value.statusBar.style)
    }
}
