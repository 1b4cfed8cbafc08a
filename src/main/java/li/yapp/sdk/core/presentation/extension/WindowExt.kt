package li.yapp.sdk.core.presentation.extension

import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.view.WindowInsetsControllerCompat
import li.yapp.sdk.core.domain.entity.StatusBarStyleType

/**
 * Colours the status bar with [color]; a LIGHT [style] gives dark icons for a light bar, DARK
 * gives light icons.
 */
@Suppress("DEPRECATION")
fun Window.setStatusBarColor(@ColorInt color: Int, style: StatusBarStyleType) {
    statusBarColor = color
    WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars =
        style == StatusBarStyleType.LIGHT
}
