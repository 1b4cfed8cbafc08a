package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment

/**
 * Preview using the default text appearance.
 */
@Composable
@Preview
internal fun PreviewText() {
    Text(
        text =
        HealthCareBlockViewBlueprint.Text(
            appearance = getDefaultTextAppearance(),
            text = "Text"
        )
    )
}

/**
 * Draws nothing when hidden. The Box fills the available height so the configured alignment can
 * also place the container vertically, for example beside a taller neighbour in a row.
 */
@Composable
internal fun Text(text: HealthCareBlockViewBlueprint.Text) {
    if (text.appearance.hidden) {
        return
    }
    Box(
        modifier = Modifier.fillMaxHeight(1f),
        contentAlignment = text.appearance.alignment.composeAlignment,
    ) {
        // Inside the container the content is always top-aligned. Placement comes only from the
        // outer Box alignment.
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
            TextContent(target = text)
        }
    }
}
