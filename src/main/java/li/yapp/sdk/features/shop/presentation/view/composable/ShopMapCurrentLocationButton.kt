/*
 * Shop-map button that runs the caller's current-location action through the shared white button.
 */
package li.yapp.sdk.features.shop.presentation.view.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.R

/**
 * No contentDescription is passed, so the icon has no accessibility label.
 */
@Composable
internal fun ShopMapCurrentLocationButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = ShopMapActionButton(
    iconRes = R.drawable.ic_location,
    onClick = onClick,
    modifier = modifier,
)
