/*
 * Loads and draws a remote image for an atom element with Coil, choosing cropping, fitting and
 * corner rounding from an ImageAppearance, and falls back to substitute content when the URI is
 * empty or the load fails. AtomImage either shows a padded, clipped Box holding the fallback right
 * away, or builds an ImageRequest and switches on the painter state. The request's transformations
 * depend on the layout size, which onSizeChanged writes into remembered state, so a recomposition
 * after the first layout builds a request that includes that size. Both paths share
 * AtomImageErrorContent, which turns the appearance's errorContent into nothing, a placeholder, an
 * AtomNoImage box or an empty spacer.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.RoundedCornersTransformation
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.view.util.ResizeForInscribedTransformation

/**
 * showPlaceholder defaults to true only for a fixed aspect ratio, so with Ratio.AUTO nothing is
 * drawn while the painter is still Empty unless the caller asks for it.
 */
@Composable
internal fun AtomImage(
    modifier: Modifier,
    uri: Uri,
    contentDescription: String?,
    appearance: ImageAppearance,
    imagePadding: RectDp = RectDp.EMPTY,
    showPlaceholder: Boolean = appearance.aspectRatio != Ratio.AUTO,
    placeholder: (@Composable BoxScope.() -> Unit)? = null,
) {
    // AUTO gives no shape to reserve, so the fallback content falls back to a square: Ratio.AUTO
    // becomes Ratio(1f, 1f), while a fixed 16:9 ratio is passed through unchanged.
    val ratio = if (appearance.aspectRatio == Ratio.AUTO) {
        Ratio(1f, 1f)
    } else {
        appearance.aspectRatio
    }

    // An empty URI never starts a request and shows the error content at once, with the same
    // padding and Circumscribed clipping as the loaded image so both cases occupy the same area.
    if (uri == Uri.EMPTY) {
        Box(
            modifier = modifier
                .padding(imagePadding)
                .then(
                    if (appearance.trimType == ImageAppearance.TrimType.Circumscribed) {
                        Modifier.clip(RoundedCornerShape(appearance.cornerRadius.composeDp))
                    } else {
                        Modifier
                    }
                ),
        ) {
            AtomImageErrorContent(appearance, contentDescription, ratio, placeholder)
        }
    } else {
        // Starts as null, so the first request carries no ResizeForInscribedTransformation; once
        // onSizeChanged stores the laid-out size, the state change recomposes and the rebuilt
        // request includes it.
        var imageSize by remember { mutableStateOf<IntSize?>(null) }

        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(uri)
                .memoryCacheKey(uri.toString())
                .diskCacheKey(uri.toString())
                .size(Size.ORIGINAL)
                .transformations(
                    if (appearance.trimType == ImageAppearance.TrimType.Inscribed) {
                        // With Fit the bitmap may not fill the bounds, so clipping the composable
                        // would not round the image's own corners; the rounding is applied to the
                        // bitmap instead, with the dp radius converted to pixels through the
                        // current density.
                        listOfNotNull(
                            imageSize?.let {
                                ResizeForInscribedTransformation(appearance.aspectRatio, it.width, it.height)
                            },
                            RoundedCornersTransformation(
                                with(LocalDensity.current) { appearance.cornerRadius.composeDp.toPx() },
                            ),
                        )
                    } else {
                        emptyList()
                    },
                )
                .build(),
            contentDescription = contentDescription,
            modifier = modifier
                .padding(imagePadding)
                .then(
                    if (appearance.trimType == ImageAppearance.TrimType.Circumscribed) {
                        Modifier.clip(RoundedCornerShape(appearance.cornerRadius.composeDp))
                    } else {
                        Modifier
                    },
                )
                .onSizeChanged { imageSize = it },
            contentScale = when {
                appearance.aspectRatio == Ratio.AUTO -> {
                    ContentScale.FillHeight
                }
                appearance.trimType == ImageAppearance.TrimType.Inscribed -> {
                    ContentScale.Fit
                }
                else -> {
                    ContentScale.Crop
                }
            },
        ) {
            // The Loading state draws nothing, so the area stays blank until the request succeeds
            // or fails.
            when (painter.state) {
                AsyncImagePainter.State.Empty -> {
                    if (showPlaceholder && placeholder != null) {
                        placeholder.invoke(this)
                    }
                }
                is AsyncImagePainter.State.Error -> {
                    AtomImageErrorContent(appearance, contentDescription, ratio, placeholder)
                }
                is AsyncImagePainter.State.Loading -> {
                }
                is AsyncImagePainter.State.Success -> {
                    SubcomposeAsyncImageContent()
                }
            }
        }
    }
}

/**
 * Used both for an empty URI and for a failed load, inside the caller's BoxScope so a placeholder
 * lambda can align itself.
 */
@Composable
private fun BoxScope.AtomImageErrorContent(
    appearance: ImageAppearance,
    contentDescription: String?,
    ratio: Ratio,
    placeholder: (@Composable BoxScope.() -> Unit)? = null,
) {
    when (appearance.errorContent) {
        ImageAppearance.ErrorContent.None -> {
            // nop
        }
        ImageAppearance.ErrorContent.Placeholder -> {
            if (placeholder != null) {
                placeholder?.invoke(this)
            } else {
                // Only the Inscribed case clips here, because in the Circumscribed case the
                // surrounding Box or image is already clipped to the same corner radius.
                AtomNoImage(
                    modifier = if (appearance.trimType == ImageAppearance.TrimType.Inscribed) {
                        Modifier.clip(RoundedCornerShape(appearance.cornerRadius.composeDp))
                    } else {
                        Modifier
                    },
                    color = Color(appearance.noImageBackgroundColor),
                    aspectRatio = ratio,
                    contentDescription = contentDescription
                )
            }
        }
        // ratio.widthRatio is given to Modifier.aspectRatio, so an AUTO appearance reserves a
        // square.
        ImageAppearance.ErrorContent.NoImage -> {
            // Keep the space of the image without drawing anything
            Spacer(modifier = Modifier.aspectRatio(ratio.widthRatio))
        }
    }
}
