/*
 * Shop-map search button, built on the shared white button with a localized accessibility label.
 */
package li.yapp.sdk.features.shop.presentation.view.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import li.yapp.sdk.R

/**
 * The label is read with stringResource, so it follows the app's current locale.
 */
@Composable
internal fun ShopMapSearchButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = ShopMapActionButton(
    iconRes = R.drawable.ic_search,
    onClick = onClick,
    modifier = modifier,
    contentDescription = stringResource(R.string.shop_map_search),
)
