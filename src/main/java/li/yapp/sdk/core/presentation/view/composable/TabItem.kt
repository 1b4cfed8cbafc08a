/*
 * Draws one tab of a tab bar as an icon over a one-line label, with two entry points that differ
 * in how selection is shown. StateFulTabItem draws the tab at its normal size, while
 * StateFulScaleAnimationTabItem animates the tab's drawn scale up while it is selected. Both hand
 * TabItemContent a click handler that TabItemClickAction makes from onSelect and the item.
 * TabItemContent takes colours, text and flags from the TabItemBluePrint, and tabIconPainter picks
 * where the icon is loaded from.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint
import li.yapp.sdk.model.gson.YLContent
import ui.composables.more.TabItemClickAction

/** A tab of the tab bar; tapping it selects its index. */
@Composable
fun StateFulTabItem(
    modifier: Modifier = Modifier,
    item: TabItemBluePrint,
    onSelect: (Int) -> Unit,
) {
    TabItemContent(modifier = modifier, item = item, onClick = TabItemClickAction(onSelect, item, 1))
}

/** A tab that grows a little while selected. */
@Composable
fun StateFulScaleAnimationTabItem(
    modifier: Modifier = Modifier,
    item: TabItemBluePrint,
    onSelect: (Int) -> Unit,
) {
    // Animates towards 1.1 when the item becomes selected and back to 1 when it is not; the value
    // is read inside the graphicsLayer block, so each frame updates the layer without recomposing
    // the tab.
    val scale by animateFloatAsState(targetValue = if (item.isSelected) SelectedScale else 1f, label = "TabItemScale")
    TabItemContent(
        modifier = modifier.graphicsLayer {
            scaleX = scale
            scaleY = scale
        },
        item = item,
        onClick = TabItemClickAction(onSelect, item, 0),
    )
}

/**
 * The icon over the label, in the active colour when selected. An icon with the NONE filter keeps
 * its own colours; the label is left out when the design hides it.
 */
@Composable
fun TabItemContent(
    modifier: Modifier = Modifier,
    item: TabItemBluePrint,
    onClick: () -> Unit,
) {
    val color = if (item.isSelected) item.activeTextColor else item.inactiveTextColor
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no painter the tab shows only its label, or nothing if the label is hidden.
        tabIconPainter(item)?.let { painter ->
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(IconSize.dp),
                tint = if (item.iconBluePrint.type == YLContent.Filter.NONE) Color.Unspecified else color,
            )
        }
        if (!item.textHidden) {
            Text(
                text = item.text,
                color = color,
                fontSize = 10.sp,
                fontWeight = if (item.textBold) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun tabIconPainter(item: TabItemBluePrint): Painter? {
    val icon = item.iconBluePrint
    // A non-empty URL wins over a resource id: a blueprint with both loads the URL asynchronously
    // through Coil, and one with neither gets no icon.
    return when {
        icon.url.isNotEmpty() -> rememberAsyncImagePainter(model = icon.url)
        icon.resId != 0 -> painterResource(id = icon.resId)
        else -> null
    }
}

private const val IconSize = 24f
private const val SelectedScale = 1.1f
