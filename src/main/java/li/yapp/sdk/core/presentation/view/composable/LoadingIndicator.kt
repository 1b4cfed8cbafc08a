package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The diameter of a [LoadingIndicator]; the stroke is a tenth of it. */
sealed class LoadingIndicatorSize(val size: Dp) {
    /** The indicator of a loading screen or of a whole page. */
    data object FullScreen : LoadingIndicatorSize(40.dp)

    class Custom(size: Dp) : LoadingIndicatorSize(size)
}

/**
 * A spinning circular indicator of [size] drawn in [color].
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.LightGray,
    size: LoadingIndicatorSize = LoadingIndicatorSize.FullScreen,
) {
    CircularProgressIndicator(
        modifier = modifier.size(size.size),
        color = color,
        strokeWidth = size.size / 10,
    )
}
