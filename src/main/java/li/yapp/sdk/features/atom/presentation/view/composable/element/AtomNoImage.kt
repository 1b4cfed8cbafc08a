/*
 * Draws a fallback box at the given aspect ratio and full available width, filled with the given
 * color, with the bundled no-image icon centered inside it. The caller's modifier comes first, so
 * clipping it supplies is applied before the background is drawn.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import li.yapp.sdk.R as AppResources
import li.yapp.sdk.core.domain.util.Ratio

@Composable
internal fun AtomNoImage(
    modifier: Modifier = Modifier,
    color: Color,
    aspectRatio: Ratio,
    contentDescription: String?,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color)
            .aspectRatio(aspectRatio.widthRatio)
            .semantics {
                // A null description becomes an empty string, so the box always carries a
                // contentDescription semantics entry.
                this.contentDescription = contentDescription ?: ""
            },
        contentAlignment = Alignment.Center
    ) {
        // The icon has no description of its own, so accessibility services read only the Box's
        // semantics.
        Image(
            painter = painterResource(AppResources.drawable.ic_atom_no_image),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )
    }
}
