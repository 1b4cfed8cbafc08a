package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

enum class LoadingScreenType {
    /** Fills the space it is given, with the indicator in the middle. */
    FullScreen,
}

/**
 * The placeholder shown while a screen's or a page's content loads.
 */
@Composable
fun LoadingScreen(type: LoadingScreenType) {
    when (type) {
        LoadingScreenType.FullScreen -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            LoadingIndicator(color = Color.LightGray, size = LoadingIndicatorSize.FullScreen)
        }
    }
}
