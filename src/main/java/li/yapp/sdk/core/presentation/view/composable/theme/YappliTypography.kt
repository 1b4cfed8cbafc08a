package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * The app's text styles for Compose screens, coloured from the layout's design settings on top of
 * a base style (the plain default unless one is given).
 */
@Immutable
data class YappliTypography(
    val navigationBarTitle: TextStyle,
    val listCellTitle: TextStyle,
    val listCellBody: TextStyle,
) {
    constructor(settings: ApplicationDesignSettings, base: TextStyle = TextStyle.Default) : this(
        navigationBarTitle = base.merge(TextStyle(color = Color(settings.navigationBar.titleColor), fontSize = 17.sp, fontWeight = FontWeight.Bold)),
        listCellTitle = base.merge(TextStyle(color = Color(settings.list.titleColor), fontSize = 16.sp)),
        listCellBody = base.merge(TextStyle(color = Color(settings.list.bodyTextColor), fontSize = 14.sp)),
    )
}

/** Readers outside [YappliTheme] get the styles of the default design settings. */
val LocalYappliTypography = staticCompositionLocalOf { YappliTypography(ApplicationDesignSettings.default) }
