/*
 * Applies a RectDp as Compose padding, mapping left and right to start and end, so they swap under
 * right-to-left layout.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.extension

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.RectDp

internal fun Modifier.padding(rect: RectDp): Modifier {
    return padding(
        start = rect.left.composeDp,
        top = rect.top.composeDp,
        end = rect.right.composeDp,
        bottom = rect.bottom.composeDp,
    )
}
