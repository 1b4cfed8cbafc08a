/*
 * Renders a white floating action button around one drawable icon. The location and search buttons
 * in this package delegate to it, so both map buttons share one look and differ only in icon,
 * click handler and accessibility text.
 */
package li.yapp.sdk.features.shop.presentation.view.composable

import androidx.annotation.DrawableRes
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Shared white floating button for the shop map; [contentDescription] tells what the icon does.
 */
@Composable
internal fun ShopMapActionButton(
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) = FloatingActionButton(
    onClick = onClick,
    modifier = modifier,
    backgroundColor = Color.White,
) {
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
    )
}
