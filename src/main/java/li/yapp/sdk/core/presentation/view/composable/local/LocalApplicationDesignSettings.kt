package li.yapp.sdk.core.presentation.view.composable.local

import androidx.compose.runtime.compositionLocalOf
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * Readers outside any provider get the default design settings.
 */
val LocalApplicationDesignSettings = compositionLocalOf<ApplicationDesignSettings> { ApplicationDesignSettings.default }
