/*
 * Lays out a horizontal item as one row: an image and a text block, each wrapped in its own
 * accessory container, with an optional disclosure indicator at the end. The image column's width
 * is a fraction of the row's measured width. That width is kept in remembered state and updated
 * from the row's size callback, so the image only appears on the pass after the row has been
 * measured. Contents places the image before or after the text, and the text always takes the
 * remaining weight.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator

@Composable
internal fun HorizontalItemContentLayout(
    modifier: Modifier,
    padding: Float,
    imagePosition: HorizontalItemImagePosition,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>
) {
    val density = LocalDensity.current
    // Starts at 0.dp, so the first composition leaves out the image. Setting it after the first
    // layout triggers a recomposition that adds the image.
    var imageWidth by remember { mutableStateOf(0.dp) }

    // Both wrappers are built once here and passed into either Contents call below. This gives the
    // image its inner accessories and the text its outer accessories in both branches.
    val imageContentWithAccessories: @Composable () -> Unit = {
        InnerAccessoryContainer(
            accessories = imageAccessories,
            content = { imageContent() },
        )
    }
    val textContentWithAccessories: @Composable () -> Unit = {
        OuterAccessoryContainer(
            modifier = Modifier,
            accessories = textAccessories,
            content = { textContent() },
        )
    }

    Row(
        modifier = modifier.onSizeChanged {
            // The width is the whole row's width, indicator included, times padding, then
            // converted to dp. For example, a 1000 px row with padding 0.3 at density 2.0 gives
            // 300 px, which is 150.dp.
            imageWidth = with(density) { (it.width * padding).toDp() }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With contents accessories, the image and text are wrapped together in a weighted
        // container, so the indicator keeps its own width at the row end. The inner Row supplies
        // the RowScope that Contents needs for weight.
        if (contentsAccessories.isNotEmpty()) {
            OuterAccessoryContainer(
                modifier = Modifier
                    .weight(1f, true)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                accessories = contentsAccessories
            ) {
                Row {
                    Contents(
                        imageWidth,
                        imagePosition,
                        imageContentWithAccessories,
                        textContentWithAccessories
                    )
                }
            }
        } else {
            Contents(
                imageWidth,
                imagePosition,
                imageContentWithAccessories,
                textContentWithAccessories
            )
        }
        // NONE draws nothing. CONTENTS and TEXT_CONTENTS are handled the same here: both put the
        // indicator last in the row.
        when (disclosureIndicatorAppearance.position) {
            DisclosureIndicatorAppearance.Position.NONE -> Unit
            DisclosureIndicatorAppearance.Position.CONTENTS,
            DisclosureIndicatorAppearance.Position.TEXT_CONTENTS -> DisclosureIndicator(
                modifier = Modifier,
                appearance = disclosureIndicatorAppearance
            )
        }
    }
}

/**
 * Each image box has a fixed width and the text box gets weight 1f, filling what is left. For any
 * position other than START or END, no image box is drawn.
 */
@Composable
private fun RowScope.Contents(
    imageWidth: Dp,
    imagePosition: HorizontalItemImagePosition,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
) {
    // The image is only laid out once its width is known
    if (imagePosition == HorizontalItemImagePosition.START && imageWidth > 0.dp) {
        Box(modifier = Modifier.width(imageWidth)) {
            imageContent()
        }
    }
    Box(modifier = Modifier.weight(1f)) {
        textContent()
    }
    if (imagePosition == HorizontalItemImagePosition.END && imageWidth > 0.dp) {
        Box(modifier = Modifier.width(imageWidth)) {
            imageContent()
        }
    }
}

/**
 * Draws a cyan 4:3 box, filling the width, with a centred green label.
 */
@Composable
private fun showSampleImage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .background(
                color = Color.Cyan,
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "画像",
            color = Color.Green,
        )
    }
}

/**
 * Draws a full-width red column of three labels, with padding above and paddingTopItem below.
 */
@Composable
private fun SampleText(padding: Dp, paddingTopItem: Dp) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = padding, bottom = paddingTopItem)
            .background(
                color = Color.Red,
                shape = RectangleShape,
            )
    ) {
        Text(
            text = "テキスト1",
        )
        Text(
            text = "テキスト2",
        )
        Text(
            text = "テキスト3",
        )
    }
}
