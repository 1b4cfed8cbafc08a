package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.flowOf
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings

/**
 * Provides the design settings, and the colours and text styles made from them, to [content].
 * Without [applicationDesignSettings] the application's current settings are used (the default
 * ones until the layout is loaded).
 */
@Composable
fun YappliTheme(
    applicationDesignSettings: ApplicationDesignSettings? = null,
    content: @Composable () -> Unit,
) {
    val application = LocalContext.current.applicationContext as? BaseApplication
    val settingsFlow = remember(application) {
        application?.applicationDesignSettingsUseCase?.observe() ?: flowOf(ApplicationDesignSettings.default)
    }
    val observedSettings = settingsFlow.collectAsState(initial = ApplicationDesignSettings.default).value
    val settings = applicationDesignSettings ?: observedSettings
    CompositionLocalProvider(
        LocalApplicationDesignSettings provides settings,
        LocalYappliColors provides YappliColors(settings),
        LocalYappliTypography provides YappliTypography(settings),
        content = content,
    )
}
