package li.yapp.sdk.core.domain.usecase

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.data.NavigationSettingsRepository
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.DebugSettings
import li.yapp.sdk.model.gson.YLContent

/**
 * The main screen's navigation: the tab bar and the navigation bar's buttons. The tab bar holds
 * at most [MAX_TAB_BAR_ITEMS] tabs; with more items the last tab is a More tab that lists the
 * rest.
 */
class GetNavigationSettingsUseCase(
    application: BaseApplication,
    private val repository: NavigationSettingsRepository,
    debugSettings: DebugSettings,
) {
    /** The tabs to show, with the More tab last when the items do not fit. */
    fun getTabBarItems(): Flow<List<NavigationItem>> =
        combine(repository.tabBarItems(), repository.moreTitle) { items, moreTitle ->
            if (items.size <= MAX_TAB_BAR_ITEMS) {
                items
            } else {
                items.take(MAX_TAB_BAR_ITEMS - 1) + moreItem(moreTitle)
            }
        }

    /** The items the More tab lists: those that do not fit in the tab bar. */
    fun getMoreItems(): Flow<List<NavigationItem>> = repository.tabBarItems().map { items ->
        if (items.size <= MAX_TAB_BAR_ITEMS) emptyList() else items.drop(MAX_TAB_BAR_ITEMS - 1)
    }

    /** The More tab's title from the layout; "" until it is loaded. */
    fun getMoreTitle(): Flow<String> = repository.moreTitle

    fun getNavigationBarLeftButtonItems(): Flow<List<NavigationItem>> = repository.navigationBarLeftButtonItems()

    fun getNavigationBarRightButtonItems(): Flow<List<NavigationItem>> = repository.navigationBarRightButtonItems()

    private fun moreItem(title: String) = NavigationItem(
        type = NavigationItem.Type.More,
        title = title,
        icon = NavigationItem.Icon.Web(
            url = BaseApplication.getIconPath(MORE_ICON),
            filter = YLContent.Filter.COLOR,
        ),
        destination = NavigationItem.Destination(
            uri = Uri.EMPTY,
            mimeType = "",
            rel = "",
        ),
    )

    companion object {
        const val MAX_TAB_BAR_ITEMS = 5

        /** The More tab's icon in the server's icon set. */
        private const val MORE_ICON = "more.png"
    }
}
