/*
 * Lays out a card image with a vertical gradient overlay and text placed over it. The heights of
 * the image, the full-size overlay box and the text box are measured with onSizeChanged and kept
 * in dp states. The heights of the top and bottom accessory bands are computed once from padding
 * and the outer content accessories. These values set the overlay's top or bottom padding, so the
 * gradient spans only the text side, and the text box's minimum height, so it fills the image
 * minus both bands. Because measurements arrive after layout, the overlay and text sizes settle
 * one pass later.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.domain.entity.element.Image
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

@Composable
fun ColumnScope.CardItemTextContainer(
    modifier: Modifier,
    image: Image,
    imageAppearance: ImageAppearance,
    textPosition: VerticalAlignment,
    overlayColor: OverlayColor,
    padding: RectDp,
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    textElements: @Composable BoxScope?.() -> Unit
) {
    // Converts the pixel sizes reported by onSizeChanged into dp.
    val density = LocalDensity.current
    // Starts at 0dp before the first measurement; the max(..., 0.dp) clamps below keep derived
    // paddings non-negative meanwhile.
    val imageHeight =
        remember { mutableStateOf(0.dp) }
    val containerHeight =
        remember { mutableStateOf(0.dp) }
    val textBoxHeight =
        remember { mutableStateOf(0.dp) }
    // 上余白と上部アクセサリーの最大の高さ
    val topAccessoriesHeight =
        remember {
            // remember has no keys, so later changes to padding or contentsAccessories are not
            // picked up. Example: top padding 8, a TopLeft accessory of height 20 with margins 4
            // and 4, and a TopRight one of height 16 with no margins give 8 + max(28, 16) = 36dp.
            // With no top accessories the result is just the padding.
            mutableStateOf(
                padding.top.composeDp + (contentsAccessories
                    .filter {
                        when (it.appearance.position) {
                            AccessoryAppearance.Position.Outer.TopLeft,
                            AccessoryAppearance.Position.Outer.TopCenter,
                            AccessoryAppearance.Position.Outer.TopRight -> true
                            else -> false
                        }
                    }
                    .maxOfOrNull {
                        (it.appearance.size.height + it.appearance.margin.top + it.appearance.margin.bottom).composeDp
                    } ?: 0.dp)
            )
        }
    // 下余白と下部アクセサリーの最大の高さ
    val bottomAccessoriesHeight =
        remember {
            // Same rule for the bottom band: bottom padding plus the tallest bottom accessory
            // including its margins, fixed at first composition.
            mutableStateOf(
                padding.bottom.composeDp + (contentsAccessories
                    .filter {
                        when (it.appearance.position) {
                            AccessoryAppearance.Position.Outer.BottomLeft,
                            AccessoryAppearance.Position.Outer.BottomCenter,
                            AccessoryAppearance.Position.Outer.BottomRight -> true
                            else -> false
                        }
                    }
                    .maxOfOrNull {
                        (it.appearance.size.height + it.appearance.margin.top + it.appearance.margin.bottom).composeDp
                    } ?: 0.dp)
            )
        }
    // オーバーレイをテキストの位置に合わせるための余白
    val overlayTopPadding =
        remember(containerHeight.value, bottomAccessoriesHeight.value, textBoxHeight.value) {
            // Recreated when any keyed height changes. For bottom text, the gradient starts where
            // the text box begins. Example: container 300, text box 80, bottom band 36 gives a top
            // padding of 184dp, leaving a 116dp gradient at the bottom.
            mutableStateOf(
                when (textPosition) {
                    VerticalAlignment.Top, VerticalAlignment.Center -> 0.dp
                    // Clamped to 0 when text and bottom band together exceed the container, so the
                    // overlay then covers the whole image.
                    VerticalAlignment.Bottom -> max(
                        containerHeight.value - textBoxHeight.value - bottomAccessoriesHeight.value,
                        0.dp
                    )
                }
            )
        }
    val overlayBottomPadding =
        remember(containerHeight.value, topAccessoriesHeight.value, textBoxHeight.value) {
            // Mirror of the top padding. For top text, the gradient ends below the text box. With
            // container 300, text box 80 and top band 36, the bottom padding is 184dp.
            mutableStateOf(
                when (textPosition) {
                    VerticalAlignment.Top -> max(
                        containerHeight.value - textBoxHeight.value - topAccessoriesHeight.value,
                        0.dp
                    )
                    // Center text gets no bottom padding, and no top padding either, so its
                    // gradient covers the full image.
                    VerticalAlignment.Center, VerticalAlignment.Bottom -> 0.dp
                }
            )
        }
    // 画像の高さからアクセサリー分を除いたテキストの表示領域
    val textAreaHeight =
        remember(imageHeight.value, topAccessoriesHeight.value, bottomAccessoriesHeight.value) {
            // Minimum text area height. Example: image 300, bands 36 and 36 give 228dp; a negative
            // result becomes 0.
            mutableStateOf(
                max(imageHeight.value - topAccessoriesHeight.value - bottomAccessoriesHeight.value, 0.dp)
            )
        }

    Box(modifier = modifier) {
        // Drawn first at full width with its natural height, which sets the Box size; its measured
        // height feeds textAreaHeight.
        AtomImage(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onSizeChanged { imageHeight.value = with(density) { it.height.toDp() } },
            uri = image.uri,
            contentDescription = image.contentDescription,
            appearance = imageAppearance,
            imagePadding = RectDp.EMPTY
        )
        // onSizeChanged comes before padding in the chain, so containerHeight is the full parent
        // height, not the padded gradient height.
        Box(
            modifier = Modifier
                .matchParentSize()
                .onSizeChanged { containerHeight.value = with(density) { it.height.toDp() } }
                .padding(top = overlayTopPadding.value, bottom = overlayBottomPadding.value)
                .background(
                    Brush.verticalGradient(
                        listOf(Color(overlayColor.topColor), Color(overlayColor.bottomColor))
                    )
                )
        )
        // Applies the same padding that was counted into the top and bottom band heights.
        OuterAccessoryContainer(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(padding),
            accessories = contentsAccessories
        ) {
            // heightIn lets the text box grow beyond textAreaHeight for long text; its measured
            // height feeds both overlay paddings.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = textAreaHeight.value)
                    .onSizeChanged { textBoxHeight.value = with(density) { it.height.toDp() } },
                contentAlignment = when (textPosition) {
                    // Places the text at the top, middle or bottom of the area between the
                    // accessory bands, matching the side the overlay covers.
                    VerticalAlignment.Top -> Alignment.TopStart
                    VerticalAlignment.Center -> Alignment.CenterStart
                    VerticalAlignment.Bottom -> Alignment.BottomStart
                }
            ) {
                OuterAccessoryContainer(
                    modifier = Modifier.fillMaxWidth(),
                    accessories = textAccessories
                ) {
                    textElements()
                }
            }
        }
    }
}
