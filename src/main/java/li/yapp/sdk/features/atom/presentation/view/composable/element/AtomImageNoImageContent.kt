package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance

/**
 * The place of a video's still image filled with the appearance's no-image colour; the no-image
 * icon is drawn on it only when [hasNoImage] (the image or the video could not be loaded).
 */
@Composable
internal fun BoxScope.AtomImageNoImageContent(
    modifier: Modifier,
    appearance: ImageAppearance,
    hasNoImage: Boolean,
) {
    Box(
        modifier = modifier
            .matchParentSize()
            .background(Color(appearance.noImageBackgroundColor), RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (hasNoImage) {
            Image(
                painter = painterResource(R.drawable.ic_atom_video_no_image),
                contentDescription = null,
                contentScale = ContentScale.Inside,
            )
        }
    }
}
