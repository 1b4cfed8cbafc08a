/*
 * Draws an atom item's trailing arrow icon from a DisclosureIndicatorAppearance. It loads
 * iconImageUri through Coil and falls back to the bundled ic_arrow_right_atom drawable when the
 * URI is Uri.EMPTY or the load fails. Remembered state links the two paths: the Coil error
 * callback writes Uri.EMPTY into it, and the key block then recomposes with the local painter.
 * Size, start margin and tint all come from the appearance.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

@Composable
internal fun DisclosureIndicator(
    modifier: Modifier,
    appearance: DisclosureIndicatorAppearance
) {

    // The state is keyed on the URI, so a new appearance URI starts fresh even after an earlier
    // load failed.
    val iconImageState = remember(key1 = appearance.iconImageUri) {
        mutableStateOf(appearance.iconImageUri)
    }

    // key discards the Coil painter's remembered state when the value flips to Uri.EMPTY, so the
    // fallback drawable takes its place.
    val painter: Painter = key(iconImageState.value) {
        if (iconImageState.value != Uri.EMPTY) {
            rememberAsyncImagePainter(
                model = appearance.iconImageUri,
                onError = { iconImageState.value = Uri.EMPTY },
            )
        } else {
            painterResource(li.yapp.sdk.R.drawable.ic_arrow_right_atom)
        }
    }

    // The width includes the margin, which the start padding then removes. For example, iconSize
    // 200 and contentMargin 20 give width 220, padding 20, and an icon 200 wide.
    val margin = modifier
        .width(
            appearance.iconSize.plus(
                appearance.contentMargin
            ).composeDp
        )
        .height(appearance.iconSize.composeDp)
        .padding(start = appearance.contentMargin.composeDp)

    // Unspecified makes Icon draw the image in its own colors, with no tint.
    val tint = when (val it = appearance.iconColor) {
        is DisclosureIndicatorAppearance.IconColor.Original -> ComposeColor.Unspecified
        is DisclosureIndicatorAppearance.IconColor.Tint -> ComposeColor(it.value)
    }

    Icon(painter = painter, contentDescription = null, modifier = margin, tint = tint)

}

@Preview
@Composable
private fun PreviewDisclosureIndicator() {
    DisclosureIndicator(
        modifier = Modifier,
        appearance = DisclosureIndicatorAppearance(
            position = DisclosureIndicatorAppearance.Position.CONTENTS,
            iconImageUri = Uri.EMPTY,
            iconColor = DisclosureIndicatorAppearance.IconColor.Tint(Color.RED),
            iconSize = 200.dp,
            contentMargin = 20.dp,
        )
    )
}
