package li.yapp.sdk.core.presentation.view.composable.local

import androidx.compose.runtime.compositionLocalOf

/**
 * Readers outside any provider get a new ApplicationDesignSettingsDefault.
 */
val LocalApplicationDesignSettings = compositionLocalOf<ApplicationDesignSettings> { ApplicationDesignSettingsDefault() }
