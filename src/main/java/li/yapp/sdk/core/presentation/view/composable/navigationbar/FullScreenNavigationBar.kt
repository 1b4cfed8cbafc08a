/*
 * Shows the shared NavigationBar set up for a full-screen view: a title, a back button that
 * appears depending on a flag, and a single close button on the right.
 */
package li.yapp.sdk.core.presentation.view.composable.navigationbar

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.model.gson.YLContent

@Composable
fun FullScreenNavigationBar(
    title: String,
    enabled: Boolean,
    onBackButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit
) {
    // Every right-button tap calls onCloseButtonClick and ignores the tapped item, so the close
    // item's destination with an empty Uri plays no part in routing here. The enabled flag only
    // feeds isBackable, and the bar is never expanded.
    NavigationBar(
        title = title,
        leftButtons = emptyList(),
        rightButtons = listOf(
            NavigationItem(
                type = NavigationItem.Type.Normal,
                title = stringResource(id = R.string.close),
                icon = NavigationItem.Icon.Resource(
                    resId = R.drawable.ic_close,
                    tint = YLContent.Filter.COLOR,
                ),
                destination = NavigationItem.Destination(
                    uri = Uri.EMPTY,
                    mimeType = "application/json",
                    "",
                ),
            )
        ),
        expanded = false,
        isBackable = enabled,
        onButtonClick = {
            onCloseButtonClick()
        },
        onBackButtonClick = onBackButtonClick
    )
}
