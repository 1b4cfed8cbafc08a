/*
 * Renders a string styled by a Text appearance: font color, size, style and weight, alignment, a
 * fixed line height and an optional fixed line count. Each text layout writes its width into
 * remembered state through onTextLayout. Once a width has been recorded, an empty string is
 * replaced by a Spacer of that width, so the text must lay out at least once with content before
 * the fallback applies.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text as ComposeText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontStyle
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontWeight

@Composable
fun AtomText(
    modifier: Modifier = Modifier,
    appearance: Text,
    text: String,
) {
    // 0.dp means nothing has been measured yet; an empty string keeps the Text rendered until a
    // non-zero width is recorded.
    var measuredParentWidth by remember { mutableStateOf(0.dp) }
    // Read here because onTextLayout is not a composable context and cannot read LocalDensity
    // itself.
    val density = LocalDensity.current
    // For example, "abc" laying out 120 px wide at density 2 records 60.dp; if the text then
    // becomes empty, the else branch draws a 60.dp Spacer instead.
    if (text.isNotEmpty() || measuredParentWidth == 0.dp) {  // Render the text while it has content or no width has been measured yet
        ComposeText(
            text = text,
            modifier = modifier,
            color = Color(appearance.font.color),
            fontSize = appearance.font.size.composeSp,
            fontStyle = appearance.font.fontStyle,
            fontWeight = appearance.font.fontWeight,
            textAlign = when (appearance.align) {
                Text.Align.START -> TextAlign.Start
                Text.Align.CENTER -> TextAlign.Center
                Text.Align.END -> TextAlign.End
            },
            lineHeight = 1.5.em,
            overflow = TextOverflow.Ellipsis,
            minLines = if (appearance.lineCount > 0) appearance.lineCount else 1,
            maxLines = if (appearance.lineCount > 0) appearance.lineCount else Int.MAX_VALUE,
            onTextLayout = { textLayoutResult ->
                measuredParentWidth = with(density) { textLayoutResult.size.width.toDp() }
            },
        )
    } else {  // An empty text keeps the last measured width
        Spacer(modifier = modifier.width(measuredParentWidth))
    }
}
