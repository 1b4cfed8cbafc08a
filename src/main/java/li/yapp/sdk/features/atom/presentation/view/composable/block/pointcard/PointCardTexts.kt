/*
 * Draws the point card's text pieces: the content of an accessory text and the row with the point
 * balance. PointTextRow does the drawing and is shared. PointText wraps it for a row in which the
 * balance takes the weighted width, while the QR code layout calls PointTextRow directly. The row
 * is meant to run right to left, as the QR code layout sets up; then the unit, which is composed
 * first, lands on the right.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeArrangementHorizontal
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontStyle
import li.yapp.sdk.features.atom.presentation.view.composable.extension.fontWeight
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * The text of an accessory text box, drawn by the box's content lambda
 * ([app.pointcard.compose.AccessoryTextContent]).
 */
@Composable
internal fun BoxScope.AccessoryTextContent(target: PointCardBlockViewBlueprint.AccessoryText) {
    app.pointcard.compose.AccessoryTextContent(target).invoke(this, currentComposer, 0)
}

/**
 * The point balance: the unit, an 8dp gap, then the points, on one baseline. It is laid out
 * right to left by its caller, so its margin and alignment are mirrored here to keep their
 * meaning.
 */
@Composable
internal fun RowScope.PointText(
    blueprint: PointCardBlockViewBlueprint.Item.Barcode,
    pointText: PointCardBlockViewBlueprint.PointText,
) {
    // The margin becomes padding on the weighted modifier, and RectDp.EMPTY goes in as the margin,
    // so PointTextRow does not add it a second time.
    PointTextRow(
        modifier = Modifier
            .weight(1f, fill = true)
            .wrapContentHeight()
            .padding(blueprint.pointText.appearance.margin.reverseHorizontal()),
        pointText = pointText,
        margin = RectDp.EMPTY,
    )
}

/**
 * [PointText]'s row; [margin] is taken as it is.
 */
@Composable
internal fun PointTextRow(
    modifier: Modifier,
    pointText: PointCardBlockViewBlueprint.PointText,
    margin: RectDp,
) {
    val appearance = pointText.appearance
    // The padding is chained after the caller's modifier, so it is taken inside whatever width
    // that modifier sets, for example inside fillMaxWidth.
    Row(
        modifier = modifier.padding(margin),
        horizontalArrangement = appearance.alignment.reverse().composeArrangementHorizontal,
    ) {
        // Under right-to-left the first child sits at the right. With unit "pt" and points "1200",
        // the card reads 1200, then an 8dp gap, then pt.
        Text(
            text = pointText.pointUnitText,
            modifier = Modifier.alignByBaseline(),
            color = Color(appearance.unitText.font.color),
            fontSize = appearance.unitText.font.size.composeSp,
            fontStyle = appearance.unitText.font.fontStyle,
            fontWeight = appearance.unitText.font.fontWeight,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // alignByBaseline on both Texts puts them on one baseline, so a 12sp unit and a 24sp
        // number line up at the base of their letters rather than at the top; maxLines = 1 keeps
        // each on a single line.
        Text(
            text = pointText.pointText,
            modifier = Modifier.wrapContentWidth().alignByBaseline(),
            color = Color(appearance.text.font.color),
            fontSize = appearance.text.font.size.composeSp,
            fontStyle = appearance.text.font.fontStyle,
            fontWeight = appearance.text.font.fontWeight,
            maxLines = 1,
        )
    }
}
