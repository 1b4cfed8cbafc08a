/*
 * Composes an accessory's content into a box that the caller supplies; the size of that box
 * decides how large the image is drawn, and ContentScale.Fit keeps all of the image visible within
 * it.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * An accessory's image filling its box, with its text centred over it. Either part is left out
 * when the accessory has none.
 */
@Composable
internal fun BoxScope.AccessoryContent(accessory: Accessory<out AccessoryAppearance.Position>) {
    // Uri.EMPTY marks that there is no image. The image is composed first, so the text composed
    // after it is drawn on top.
    if (accessory.imageUri != Uri.EMPTY) {
        AsyncImage(
            model = accessory.imageUri,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
    // An empty string skips the text entirely.
    if (accessory.text.isNotEmpty()) {
        AtomText(
            modifier = Modifier.align(Alignment.Center),
            appearance = accessory.appearance.text,
            text = accessory.text,
        )
    }
}
