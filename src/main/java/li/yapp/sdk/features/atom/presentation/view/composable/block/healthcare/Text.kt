/*
 * Renders a healthcare text item. Text skips hidden items; otherwise a Box fills the available
 * height and positions an AtomContainer that carries the item's background, border, spacing,
 * corner radius and elevation. Inside it, TextContent draws the string with the text appearance.
 * getDefaultTextAppearance supplies a plain appearance, which the preview uses.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text as TextAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment

/**
 * Preview of a single item whose model is "Text", drawn with the default appearance.
 */
@Composable
@Preview
internal fun PreviewText() {
    Text(
        text =
        HealthCareBlockViewBlueprint.Text(
            appearance = getDefaultTextAppearance(),
            model = "Text"
        )
    )
}

@Composable
internal fun Text(text: HealthCareBlockViewBlueprint.Text) {
    // Nothing is emitted for a hidden item, so its margin and padding take no room.
    if (text.appearance.hidden) {
        return
    }
    // Filling the parent's height lets the content alignment place the container within the whole
    // cell, such as one of the half-width boxes in TargetStepsArea.
    Box(
        modifier = Modifier.fillMaxHeight(1f),
        contentAlignment = text.appearance.alignment.composeAlignment,
    ) {
        // The container spans the box's width and always aligns its content to the top. The item's
        // own alignment is applied by the outer Box instead.
        AtomContainer(
            modifier = Modifier.fillMaxWidth(),
            background = text.appearance.background,
            verticalAlignment = VerticalAlignment.Top,
            border = text.appearance.border,
            margin = text.appearance.margin,
            padding = text.appearance.padding,
            cornerRadius = text.appearance.cornerRadius,
            elevation = text.appearance.elevation,
        ) {
            // TextContent is a BoxScope extension, so it can be called here only because this
            // content lambda runs with a BoxScope receiver.
            TextContent(target = text)
        }
    }
}

/**
 * The text itself, drawn with the box's text appearance.
 */
@Composable
internal fun BoxScope.TextContent(target: HealthCareBlockViewBlueprint.Text) {
    // Uses the nested text appearance, which is separate from the box styling passed to the
    // container.
    AtomText(appearance = target.appearance.text, text = target.model)
}

/**
 * A visible, left-aligned text box without background, border or spacing: black 14sp text.
 */
internal fun getDefaultTextAppearance(): HealthCareItemAppearance.TextBox =
    HealthCareItemAppearance.TextBox(
        hidden = false,
        alignment = HorizontalAlignment.Left,
        text = TextAppearance(
            font = Font(typeface = 0, size = Sp(14f), color = 0xFF000000.toInt()),
            align = TextAppearance.Align.START,
            lineCount = 0,
        ),
        background = Background.EMPTY,
        border = Border.EMPTY,
        margin = RectDp.EMPTY,
        padding = RectDp.EMPTY,
        cornerRadius = Dp(0f),
        elevation = Dp(0f),
    )
