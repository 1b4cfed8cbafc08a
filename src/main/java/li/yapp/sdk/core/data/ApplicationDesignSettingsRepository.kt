/*
 * Turns the layout stream from LayoutRemoteDataSource into ApplicationDesignSettings held in a
 * StateFlow in the application coroutine scope. Along the way it rebuilds a map of deprecated
 * design keys to appearance strings for legacy callers. The StateFlow is created on the first call
 * to get, getOrNull or observe, and from then on it collects eagerly until the scope ends.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.core.data.api.LayoutRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.LayoutJsonMapper
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.di.ApplicationCoroutineScope

class ApplicationDesignSettingsRepository(
    layoutRemoteDataSource: LayoutRemoteDataSource,
    layoutJsonMapper: LayoutJsonMapper,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope
) {
    /**
     * Starts as null so that getOrNull can tell no layout has arrived yet, while get and observe
     * filter the null out. As a StateFlow, it skips a new value equal to the current one.
     */
    private val applicationDesignSettings by lazy {
        layoutRemoteDataSource.observe()
            .map { cacheable ->
                // Every new layout also refreshes the legacy key/value design map
                cacheable.get().apply {
                    // Assigned before mapping, so the compatibility map and the emitted settings
                    // come from the same layout. A missing tableViewBackground is stored as an
                    // empty string.
                    compatibilityConfig = hashMapOf(
                        ApplicationDesignSettings.DeprecatedKey.IMAGE_KEY_BACKGROUND to (base.appearance.tableViewBackground ?: ""),
                        ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_TABLEVIEW_BACKGROUND to base.appearance.tableViewBackgroundColor,
                        ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_LIST_TITLE to base.appearance.tableViewCellTextColor,
                        ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_LIST_ACCESSORY to base.appearance.tableViewCellAccessoryTextColor,
                        ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_LIST_BODY to base.appearance.tableViewCellDetailTextColor,
                        ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_LIST_BACKGROUND to base.appearance.tableViewCellBackgroundColor,
                        ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_LIST_BORDER to base.appearance.tableViewCellBorderColor,
                        ApplicationDesignSettings.DeprecatedKey.DIMEN_KEY_LIST_CELL_MARGIN to base.appearance.tableViewCellMargin,
                        ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_TABBAR_SELECTED_ITEM_TITLE to tabBar.appearance.selectedIconColor,
                        ApplicationDesignSettings.DeprecatedKey.COLOR_KEY_TOOL_BAR_TINT_COLOR to base.appearance.toolbarTintColor
                    )
                }
                layoutJsonMapper.mapToApplicationDesignSettings(cacheable.get())
            }
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)
    }

    //
    // For Legacy feature
    //
    private var compatibilityConfig: Map<ApplicationDesignSettings.DeprecatedKey, String> = hashMapOf()

    /**
     * Read on each access, so callers see the most recent assignment.
     */
    val applicationDesignConfigForCompatibility: Map<ApplicationDesignSettings.DeprecatedKey, String>
        get() = compatibilityConfig

    /**
     * Suspends until the first layout is mapped, or returns at once if a value is already held.
     */
    suspend fun get(): ApplicationDesignSettings = applicationDesignSettings.filterNotNull().first()

    /**
     * Returns null until the first mapping completes, including on the call that creates the flow.
     */
    fun getOrNull(): ApplicationDesignSettings? = applicationDesignSettings.value

    fun observe(): Flow<ApplicationDesignSettings> = applicationDesignSettings.filterNotNull()
}
