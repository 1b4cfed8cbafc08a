package li.yapp.sdk.core.data

import app.ui.dispatch.CallbackDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.LayoutJsonMapper
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.di.ApplicationCoroutineScope

/**
 * The navigation of the latest layout: the tab bar items, the navigation bar's buttons and the
 * title of the More tab. Each flow asks for the layout when none has been loaded yet.
 */
class NavigationSettingsRepository(
    private val layoutRemoteDataSource: LayoutRemoteDataSource,
    private val layoutJsonMapper: LayoutJsonMapper,
    @ApplicationCoroutineScope val coroutineScope: CoroutineScope,
) {
    /**
     * The More tab's title; "" until the first layout arrives. Kept while collected and for 5
     * seconds after, so a quick resubscribe does not start again.
     */
    @Suppress("UNCHECKED_CAST")
    val moreTitle: StateFlow<String> by lazy {
        CallbackDispatcher(7, layoutRemoteDataSource, this).invoke() as StateFlow<String>
    }

    /** All the tab bar items of the layout, in its order. */
    fun tabBarItems(): Flow<List<NavigationItem>> = layoutRemoteDataSource.observe()
        .map { layout -> layout.get().tabBar.items.map(layoutJsonMapper::mapToNavigationItem) }

    fun navigationBarLeftButtonItems(): Flow<List<NavigationItem>> = layoutRemoteDataSource.observe()
        .map { layout -> layout.get().navigationBar.leftButtons.map(layoutJsonMapper::mapToNavigationItem) }

    fun navigationBarRightButtonItems(): Flow<List<NavigationItem>> = layoutRemoteDataSource.observe()
        .map { layout -> layout.get().navigationBar.rightButtons.map(layoutJsonMapper::mapToNavigationItem) }
}
