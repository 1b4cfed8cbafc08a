/*
 * Renders a themed, vertically scrolling list of route items and sends taps back to the view
 * model. MoreScreen reads the item list from the view model's state, so a new list recomposes the
 * screen, and passes each tapped item with the current context to onClickItem. MoreList lays out
 * one MoreItem per entry, with a divider under each row and a cell-margin spacer between rows,
 * taking colors and list settings from composition locals that YappliTheme provides. MoreItem
 * pairs an optional icon from MoreItemIcon with a one-line title from MoreItemTitle, and the
 * preview functions render these pieces inside YappliTheme.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliColors
import li.yapp.sdk.core.presentation.view.composable.theme.LocalYappliTypography
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLContent

@Composable
fun MoreScreen(viewModel: YLMoreViewModel) {
    YappliTheme {
        // The context is captured during composition because the click lambda runs later, outside
        // composition, where LocalContext.current cannot be read.
        val context = LocalContext.current
        val items by viewModel.itemState
        MoreList(
            modifier = Modifier.fillMaxWidth(),
            items = items,
        ) { item ->
            viewModel.onClickItem(
                context = context,
                item = item
            )
        }
    }
}

@Composable
private fun MoreList(
    modifier: Modifier,
    items: List<YLRouteitem>,
    onClickItem: (YLRouteitem) -> Unit,
) {
    val colors = LocalYappliColors.current
    val settings = LocalApplicationDesignSettings.current
    // The modifier parameter is applied to each row, not to the LazyColumn itself. For three items
    // the loop draws three dividers but only two spacers, after indices 0 and 1.
    LazyColumn {
        itemsIndexed(items) { index, item ->
            MoreItem(
                item,
                modifier,
            ) {
                onClickItem(item)
            }
            // One physical pixel high divider below each row
            Divider(
                modifier = Modifier.height(with(LocalDensity.current) { 1.toDp() }),
                color = colors.listDividerColor,
            )
            // Cell margin only between rows, not after the last one
            if (index != items.lastIndex) {
                Spacer(modifier = Modifier.height(settings.list.cellMargin.composeDp))
            }
        }
    }
}


@Composable
private fun MoreItem(
    item: YLRouteitem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .background(LocalYappliColors.current.listCellBackground)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and its 10 dp gap appear only when iconVisibility is exactly 0. Any other value
        // leaves the title alone in the row.
        item.iconVisibility.takeIf { it == 0 }?.let {
            MoreItemIcon(item)
            Spacer(modifier = Modifier.width(10.dp))
        }
        // Weight 1 lets the title take all the width left after the icon, and a null title is
        // shown as an empty string.
        MoreItemTitle(
            modifier = Modifier.weight(1F),
            text = item.title ?: "",
        )

    }
}

@Composable
fun MoreItemIcon(item: YLRouteitem) {
    val colors = LocalYappliColors.current
    // A null or empty iconUrl falls back to the bundled resource id in icon. Otherwise Coil loads
    // the URL asynchronously and fits it inside the 24 dp box.
    val painter = if(item.iconUrl.isNullOrEmpty()){
        painterResource(id = item.icon)
    }else{
        rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.iconUrl)
                .scale(Scale.FIT)
                .build(),
            contentScale = ContentScale.Fit,
        )
    }
    // Items with filter type NONE keep their own image colors, and every other filter type tints
    // the icon with the theme's listCellIcon color.
    Icon(
        painter = painter,
        contentDescription = "",
        modifier = Modifier.size(24.dp),
        tint = if(item.filterType == YLContent.Filter.NONE) Color.Unspecified else colors.listCellIcon
    )
}

@Composable
fun MoreItemTitle(
    modifier: Modifier,
    text: String
) {
    Text(
        modifier = modifier,
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalYappliTypography.current.listCellTitle
    )
}

@Preview
@Composable
fun PreviewMoreList() {
    YappliTheme {
        // Two default items show the divider after each row and the single spacer between them.
        MoreList(
            modifier = Modifier.fillMaxWidth(),
            items = listOf(YLRouteitem(), YLRouteitem()),
        ) {}
    }
}

@Preview
@Composable
fun PreviewMoreItem() {
    YappliTheme {
        MoreItem(YLRouteitem())
    }
}

@Preview
@Composable
fun PreviewMoreItemIcon() {
    YappliTheme {
        MoreItemIcon(YLRouteitem())
    }
}

@Preview
@Composable
fun PreviewMoreItemTitle() {
    YappliTheme {
        MoreItemTitle(
            modifier = Modifier,
            text = "Title",
        )
    }
}
