/*
 * Renders a point card's barcode item as a container in which the code image sits above or below
 * an area of accessory texts and a point text. PointCardBarcode sets up the background and the
 * click handling. It then stacks PointCardBarcodeImage and PointCardBarcodeWithAccessories in an
 * order chosen by the code position. When the background image must exclude the code area, the
 * container gets no image, and PointCardBarcodeWithAccessories draws it behind the text area only.
 * Vertical padding is split between the two parts, so the code's margin takes the place of block
 * padding on the side where they meet.
 */
@file:JvmName("PointCardBarcodeKt")

package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.net.Uri

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import coil.compose.AsyncImage
import coil.request.ImageRequest

import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance.BarcodeLayout.Barcode.Position
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.composeAlignment
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.point2.domain.value.CodeType

@Composable
public fun PointCardBarcode(
    modifier: Modifier,
    blueprint: PointCardBlockViewBlueprint.Item.Barcode,
    atomInterface: AtomInterface,
) {
    // Starts as the blueprint background and is replaced only when the code area must stay free of
    // the image.
    var background: Background = blueprint.background

    // The background image is drawn separately, outside the code area
    if (blueprint.backgroundImagePosition.excludeCodeArea) {
        // Clearing the URI stops AtomContainer from painting the image under the code.
        // PointCardBarcodeWithAccessories still reads the unchanged blueprint.background, so the
        // image shows behind the text area instead.
        background = background.copy(imageUri = Uri.EMPTY)
    }
    val action = blueprint.action
    // Stays null when the action is Action.EMPTY, so the container has no click handler. Otherwise
    // a tap sends a LinkAction event that carries the item's tracking data.
    val ClickHandlerLambda = if (action != Action.EMPTY) {
        { atomInterface.event(AtomInterface.Event.LinkAction(action, blueprint.actionEventTracking)) }
    } else null

    // Padding is RectDp.EMPTY because both inner parts apply blueprint.padding themselves, each on
    // its own sides.
    AtomContainer(
        modifier,
        backgroundImageAlignment = blueprint.backgroundImagePosition.alignment,
        background = background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.border,
        margin = blueprint.margin,
        padding = RectDp.EMPTY,
        cornerRadius = blueprint.cornerRadius,
        elevation = blueprint.elevation,
        onClick = ClickHandlerLambda,
    ) {
        Column {
            // Position has only Top and Bottom, as the exhaustive when below shows. Exactly one of
            // these two checks matches, so the code is drawn once, either before or after the
            // texts.
            if (blueprint.barcode.appearance.position == Position.Top) {
                PointCardBarcodeImage(blueprint.padding, blueprint.barcode)
            }
            PointCardBarcodeWithAccessories(blueprint)
            if (blueprint.barcode.appearance.position == Position.Bottom) {
                PointCardBarcodeImage(blueprint.padding, blueprint.barcode)
            }
        }
    }
}

@Composable
public fun PointCardBarcodeImage(padding: RectDp, barcode: PointCardBlockViewBlueprint.Item.Barcode.Barcode) {
    // A hidden code takes no space. The accessory area then falls back to full block padding on
    // both vertical sides.
    if (!barcode.appearance.hidden) {
        // The outer side gets block padding plus code margin, and the inner side gets 0 because
        // the text area supplies that spacing. Example: padding.top 16, margin.top 8 and position
        // Top give top 24 and bottom 0.
        val (top, bottom) = when (barcode.appearance.position) {
            Position.Top -> Pair(padding.top + barcode.appearance.margin.top, 0.dp)
            Position.Bottom -> Pair(0.dp, barcode.appearance.margin.bottom + padding.bottom)
        }
        Box(
            modifier = Modifier.padding(
                start = (padding.left + barcode.appearance.margin.left).composeDp,
                top = top.composeDp,
                end = (padding.right + barcode.appearance.margin.right).composeDp,
                bottom = bottom.composeDp,
            )
        ) {
            // A QR code is drawn at the given size, while every other type fills the full width
            // and can hide its human-readable text through hriHidden.
            when (barcode.type) {
                CodeType.QR -> {
                    QRCode(barcode.code, barcode.appearance.size)
                }
                else -> {
                    Barcode(
                        Modifier.fillMaxWidth(1.0f),
                        barcode.code,
                        barcode.type,
                        barcode.appearance.size,
                        barcode.appearance.hriHidden,
                    )
                }
            }
        }
    }
}

@Composable
public fun PointCardBarcodeWithAccessories(blueprint: PointCardBlockViewBlueprint.Item.Barcode) {
    Box {
        // The image is drawn here only when it was cleared from the container. matchParentSize
        // limits it to this Box, which holds the texts but not the code.
        if (blueprint.background.imageUri != Uri.EMPTY && blueprint.backgroundImagePosition.excludeCodeArea) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(blueprint.background.imageUri)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                alignment = when (blueprint.backgroundImagePosition.alignment) {
                    // Keeps the image horizontally centered and maps only the vertical alignment.
                    VerticalAlignment.Top -> Alignment.TopCenter
                    VerticalAlignment.Center -> Alignment.Center
                    VerticalAlignment.Bottom -> Alignment.BottomCenter
                },
            )
        }

        // The code area is laid out outside this block, so its margin replaces the padding on that side
        val (top, bottom) = if (!blueprint.barcode.appearance.hidden) {
            when (blueprint.barcode.appearance.position) {
                Position.Top -> Pair(blueprint.barcode.appearance.margin.bottom, blueprint.padding.bottom)
                Position.Bottom -> Pair(blueprint.padding.top, blueprint.barcode.appearance.margin.top)
            }
        } else {
            Pair(blueprint.padding.top, blueprint.padding.bottom)
        }
        Column(
            modifier = Modifier.padding(
                start = blueprint.padding.left.composeDp,
                top = top.composeDp,
                end = blueprint.padding.right.composeDp,
                bottom = bottom.composeDp,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val accessoryText1 = blueprint.accessoryText1
                // Texts 1 and 2 each take weight 1f, so they split the row equally. If one of them
                // is hidden, the other one fills the whole row.
                if (!accessoryText1.appearance.hidden) {
                    Box(
                        modifier = Modifier.weight(1.0f, true),
                        contentAlignment = accessoryText1.appearance.alignment.composeAlignment,
                    ) {
                        AccessoryText(accessoryText1)
                    }
                }
                val accessoryText2 = blueprint.accessoryText2
                if (!accessoryText2.appearance.hidden) {
                    Box(
                        modifier = Modifier.weight(1.0f, true),
                        contentAlignment = accessoryText2.appearance.alignment.composeAlignment,
                    ) {
                        AccessoryText(accessoryText2)
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                val accessoryText3 = blueprint.accessoryText3
                if (!accessoryText3.appearance.hidden) {
                    Box(
                        modifier = if (blueprint.pointText.appearance.hidden) {
                            Modifier.fillMaxWidth(1.0f)
                        } else {
                            Modifier.wrapContentWidth()
                        },
                        contentAlignment = accessoryText3.appearance.alignment.composeAlignment,
                    ) {
                        AccessoryText(accessoryText3)
                    }
                }
                val pointText = blueprint.pointText
                if (!pointText.appearance.hidden) {
                    // PointText is composed in right-to-left direction, so its start and end based
                    // layout is mirrored within this row.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        PointText(blueprint, pointText)
                    }
                }
            }
            // Texts 4 and 5 share this row in the same way as texts 1 and 2.
            Row(verticalAlignment = Alignment.CenterVertically) {
                val accessoryText4 = blueprint.accessoryText4
                if (!accessoryText4.appearance.hidden) {
                    Box(
                        modifier = Modifier.weight(1.0f, true),
                        contentAlignment = accessoryText4.appearance.alignment.composeAlignment,
                    ) {
                        AccessoryText(accessoryText4)
                    }
                }
                val accessoryText5 = blueprint.accessoryText5
                if (!accessoryText5.appearance.hidden) {
                    Box(
                        modifier = Modifier.weight(1.0f, true),
                        contentAlignment = accessoryText5.appearance.alignment.composeAlignment,
                    ) {
                        AccessoryText(accessoryText5)
                    }
                }
            }
        }
    }
}
