/*
 * Builds a vertical item: an image with inner accessories overlaid, placed above or below text
 * that has outer accessories laid around it. The image and the text are stacked in a column, and
 * that column sits inside an outer container that holds the content-level accessories. A
 * disclosure indicator goes beside the whole block when its position is CONTENTS, or beside the
 * text alone when it is TEXT_CONTENTS; any other position shows no indicator here.
 * WithDisclosureIndicator is the shared row that puts content next to the indicator.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicator

@Composable
internal fun VerticalItemContentLayout(
    modifier: Modifier,
    imagePosition: VerticalItemImagePosition,
    disclosureIndicatorAppearance: DisclosureIndicatorAppearance,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>
) {
    // The image only, with the inner image accessories drawn over it.
    val imageAndTextContent: @Composable () -> Unit = {
        InnerAccessoryContainer(accessories = imageAccessories) {
            imageContent()
        }
    }

    // Wraps only the text, with the outer text accessories laid around it, across the full width
    // (a wrapping container would squeeze the text to its narrowest).
    val imageContentWithTextAccessories: @Composable () -> Unit = {
        OuterAccessoryContainer(
            modifier = Modifier.fillMaxWidth(),
            accessories = textAccessories
        ) {
            textContent()
        }
    }

    // The caller's modifier is applied to this outermost accessory container only, not to the
    // inner pieces.
    val contentsWithAccessories: @Composable () -> Unit = {
        OuterAccessoryContainer(
            modifier = modifier,
            accessories = contentsAccessories
        ) {
            ArrangeImageAndText(
                modifier = Modifier,
                position = imagePosition,
                appearance = disclosureIndicatorAppearance,
                imageContent = imageAndTextContent,
                textContent = imageContentWithTextAccessories
            )
        }
    }

    // For CONTENTS, the indicator sits beside the image, the text and the content accessories as a
    // whole.
    if (disclosureIndicatorAppearance.position == DisclosureIndicatorAppearance.Position.CONTENTS) {
        WithDisclosureIndicator(
            content = contentsWithAccessories,
            appearance = disclosureIndicatorAppearance
        )
    } else {
        contentsWithAccessories()
    }
}

@Composable
private fun ArrangeImageAndText(
    modifier: Modifier,
    position: VerticalItemImagePosition,
    appearance: DisclosureIndicatorAppearance,
    imageContent: @Composable () -> Unit,
    textContent: @Composable () -> Unit
) {
    // Caps the column height at 2000dp.
    Column(
        modifier = modifier.heightIn(max = 2000.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (position) {
            VerticalItemImagePosition.TOP -> {
                imageContent()
                // For TEXT_CONTENTS, the indicator sits beside the text and its accessories only;
                // the image keeps its full width.
                if (appearance.position == DisclosureIndicatorAppearance.Position.TEXT_CONTENTS) {
                    WithDisclosureIndicator(
                        content = textContent,
                        appearance = appearance
                    )
                } else {
                    textContent()
                }
            }

            // Same pieces as TOP in reverse order, so the text comes first and the image below it.
            VerticalItemImagePosition.BOTTOM -> {
                if (appearance.position == DisclosureIndicatorAppearance.Position.TEXT_CONTENTS) {
                    WithDisclosureIndicator(
                        content = textContent,
                        appearance = appearance
                    )
                } else {
                    textContent()
                }
                imageContent()
            }
        }
    }
}

@Composable
private fun ImagePlaceholderPreview() {
    // Cyan placeholder filling the width at a 4:3 aspect ratio, with a centred label.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.3333334f)
            .background(
                color = Color.Cyan,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "画像",
            color = Color.Green
        )
    }
}

@Composable
private fun SampleText(top: Dp, bottom: Dp) {
    // Three stacked lines of text on a red background, with padding taken from the arguments.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = top, bottom = bottom)
            .background(
                color = Color.Red,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "テキスト1")
        Text(text = "テキスト2")
        Text(text = "テキスト3")
    }
}

/**
 * Places content and the disclosure indicator in one full-width row, with both vertically centred.
 */
@Composable
internal fun WithDisclosureIndicator(
    content: @Composable () -> Unit,
    appearance: DisclosureIndicatorAppearance
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the content all the width left after the indicator is measured, so the
        // indicator stays at the end of the row.
        Box(modifier = Modifier.weight(1f)) {
            content()
        }
        DisclosureIndicator(
            modifier = Modifier,
            appearance = appearance
        )
    }
}
