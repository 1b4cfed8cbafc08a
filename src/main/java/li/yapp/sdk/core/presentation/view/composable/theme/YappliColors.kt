/*
 * Holds the ten colours that Compose screens read, each converted from one value of
 * ApplicationDesignSettings, and exposes them through LocalYappliColors.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * The app's colours for Compose screens, taken from the layout's design settings.
 */
@Immutable
data class YappliColors(
    val backgroundColor: Color,
    val navigationBarBackgroundColor: Color,
    val navigationBarTitleColor: Color,
    val navigationBarIconColor: Color,
    val navigationBarBorderColor: Color,
    val listCellBackground: Color,
    val listCellTitle: Color,
    val listCellBody: Color,
    val listCellIcon: Color,
    val listDividerColor: Color,
) {
    /**
     * Covers the background, navigation bar and list sections of the settings, with list
     * accessoryColor becoming listCellIcon; YappliTheme builds a fresh instance from the current
     * settings each time it runs.
     */
    constructor(settings: ApplicationDesignSettings) : this(
        backgroundColor = Color(settings.background.backgroundColor),
        navigationBarBackgroundColor = Color(settings.navigationBar.backgroundColor),
        navigationBarTitleColor = Color(settings.navigationBar.titleColor),
        navigationBarIconColor = Color(settings.navigationBar.iconColor),
        navigationBarBorderColor = Color(settings.navigationBar.borderColor),
        listCellBackground = Color(settings.list.backgroundColor),
        listCellTitle = Color(settings.list.titleColor),
        listCellBody = Color(settings.list.bodyTextColor),
        listCellIcon = Color(settings.list.accessoryColor),
        listDividerColor = Color(settings.list.dividerColor),
    )
}

/** Readers outside [YappliTheme] get the colours of the default design settings. */
val LocalYappliColors = staticCompositionLocalOf { YappliColors(ApplicationDesignSettings.default) }
