/*
 * Draws the video placeholder as an AtomImage with the given URI and appearance, passing null
 * positionally. AtomImageNoImageContent, driven by hasNoImage, is its trailing content.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance

@Composable
fun AtomVideoPlaceHolder(
    modifier: Modifier,
    placeHolderAppearance: ImageAppearance,
    placeHolderUri: Uri,
    hasNoImage: Boolean = false,
) {
    AtomImage(
        modifier = modifier,
        uri = placeHolderUri,
        null,
        appearance = placeHolderAppearance,
    ) {
        AtomImageNoImageContent(modifier, placeHolderAppearance, hasNoImage)
    }
}
