/*
 * Draws a full-screen background: an image loaded asynchronously by Coil from the design settings'
 * background URI, cropped to fill the area, on top of a solid color taken from the theme.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliColors

@Composable
fun ApplicationBackground() {
    val designSettings = LocalApplicationDesignSettings.current
    // The theme color is painted by the background modifier behind the image, so it shows wherever
    // the image has not drawn, such as while the request is still loading.
    val yappliColors = LocalYappliColors.current
    Image(
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current).apply {
                data(data = designSettings.background.backgroundImageUri)
                // Crossfade fades the loaded image in over the background color instead of letting
                // it pop in.
                crossfade(true)
            }.build(),
            contentScale = ContentScale.Crop
        ),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .background(color = yappliColors.backgroundColor, shape = RectangleShape),
        contentScale = ContentScale.Crop
    )
}
