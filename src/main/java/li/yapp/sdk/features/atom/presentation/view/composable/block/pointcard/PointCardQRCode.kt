/*
 * Lays out a point card that carries a QR code: one clickable container holding a single row, with
 * the QR code at one end and a column of texts taking the rest of the width. PointCardQRCode picks
 * the order of the row and decides whether the column is composed at all. QRCodeContent draws the
 * code, and PointCardLayout stacks the texts. The point row is composed under a right-to-left
 * layout direction, with its margin flipped to match.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignmentVertical
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * A member's card with the QR code on the left or right of the texts. The texts' column is left
 * out when all of them are hidden. The card is clickable only with an action.
 */
@Composable
fun PointCardQRCode(
    modifier: Modifier,
    blueprint: PointCardBlockViewBlueprint.Item.QRCode,
    atomInterface: AtomInterface,
) {
    // Read once so the click lambda can capture it along with the tracking data; when it equals
    // Action.EMPTY, onClick is null instead.
    val action = blueprint.action
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = if (action != Action.EMPTY) {
            { atomInterface.event(AtomInterface.Event.LinkAction(action, blueprint.actionEventTracking)) }
        } else {
            null
        },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = blueprint.contentsVerticalAlignment.composeAlignmentVertical,
        ) {
            // The QR code is composed before or after the text column, according to its position;
            // any position other than Left or Right draws no code at all.
            if (blueprint.qrCode.appearance.position == PointCardItemAppearance.QRCodeLayout.QRCode.Position.Left) {
                QRCodeContent(blueprint.qrCode)
            }
            // The column is composed when at least one of the four texts is visible; otherwise the
            // row holds only the QR code, packed at the start by Arrangement.Start.
            if (!blueprint.pointText.appearance.hidden ||
                !blueprint.accessoryText1.appearance.hidden ||
                !blueprint.accessoryText2.appearance.hidden ||
                !blueprint.accessoryText3.appearance.hidden
            ) {
                // The weight makes the column take whatever width is left once the QR code has
                // been measured, so a larger QR code size narrows the texts.
                PointCardLayout(Modifier.weight(1f, fill = true), blueprint)
            }
            if (blueprint.qrCode.appearance.position == PointCardItemAppearance.QRCodeLayout.QRCode.Position.Right) {
                QRCodeContent(blueprint.qrCode)
            }
        }
    }
}

/**
 * The QR code inside its margin; nothing when it is hidden.
 */
@Composable
internal fun QRCodeContent(qrCode: PointCardBlockViewBlueprint.Item.QRCode.QRCode) {
    // A hidden code composes nothing, so it takes no width in the row.
    if (qrCode.appearance.hidden) return
    // The margin is applied as padding on a wrapping Box, so it spaces the code from its
    // neighbours without changing the size passed to QRCode.
    Box(modifier = Modifier.padding(qrCode.appearance.margin)) {
        QRCode(qrCode.code, qrCode.appearance.size)
    }
}

/**
 * The texts beside the QR code, top to bottom: the first two accessory texts, the points, the
 * third accessory text. Hidden ones are left out.
 */
@Composable
internal fun PointCardLayout(modifier: Modifier, blueprint: PointCardBlockViewBlueprint.Item.QRCode) {
    Column(modifier = modifier) {
        // A two-item loop keeps accessory texts 1 and 2 on one code path; text 3 is handled apart
        // because the points sit between them.
        listOf(blueprint.accessoryText1, blueprint.accessoryText2).forEach { accessoryText ->
            if (!accessoryText.appearance.hidden) {
                // The full-width Box lets each text's alignment act across the column's width, not
                // only across the text's own width.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = accessoryText.appearance.alignment.composeAlignment,
                ) {
                    AccessoryText(accessoryText)
                }
            }
        }
        if (!blueprint.pointText.appearance.hidden) {
            // 単位を数値の後ろに置くため、右から左に並べる
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // The margin arrives already flipped by reverseHorizontal to suit the direction
                // set above, and PointTextRow applies it as given, inside the full width.
                PointTextRow(
                    modifier = Modifier.fillMaxWidth(),
                    pointText = blueprint.pointText,
                    margin = blueprint.pointText.appearance.margin.reverseHorizontal(),
                )
            }
        }
        if (!blueprint.accessoryText3.appearance.hidden) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = blueprint.accessoryText3.appearance.alignment.composeAlignment,
            ) {
                AccessoryText(blueprint.accessoryText3)
            }
        }
    }
}
