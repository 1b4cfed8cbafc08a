/*
 * Turns the app-wide design settings into the four colour sets of the shop screens. Each public
 * method hands a transform to observe, which maps each emission of the application design flow and
 * drops consecutive results that compare equal. Collectors therefore see only changes to their own
 * colour set. Every colour comes from the list, screen background or navigation bar settings; none
 * is set here.
 */
package li.yapp.sdk.features.shop.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.features.shop.domain.entity.ShopDetailDesignSettings
import li.yapp.sdk.features.shop.domain.entity.ShopListCardDesignSettings
import li.yapp.sdk.features.shop.domain.entity.ShopListCellDesignSettings
import li.yapp.sdk.features.shop.domain.entity.ShopListDesignSettings

/**
 * The colours of the shop screens, taken from the app-wide design: list colours for the lists and
 * cards, the screen background behind them, and the navigation bar colours for the route button.
 */
class ShopDesignSettingsUseCase @Inject constructor(
    private val getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
) {
    /**
     * The search field and the content share the list background. The section headings and the
     * dialog sit on the screen background, and the cancel button takes the list accessory colour.
     */
    fun observeShopListDesignSettings(): Flow<ShopListDesignSettings> =
        observe { design ->
            ShopListDesignSettings(
                backgroundColor = design.background.backgroundColor,
                contentBackgroundColor = design.list.backgroundColor,
                searchTextColor = design.list.titleColor,
                searchBackgroundColor = design.list.backgroundColor,
                sectionTitleColor = design.list.titleColor,
                sectionBackgroundColor = design.background.backgroundColor,
                cancelButtonColor = design.list.accessoryColor,
            )
        }

    /**
     * Distance and accessory both use the list accessory colour, so a change to that one setting
     * recolours both.
     */
    fun observeShopListCellDesignSettings(): Flow<ShopListCellDesignSettings> =
        observe { design ->
            ShopListCellDesignSettings(
                backgroundColor = design.list.backgroundColor,
                shopNameColor = design.list.titleColor,
                shopAddressColor = design.list.bodyTextColor,
                shopDistanceColor = design.list.accessoryColor,
                accessoryColor = design.list.accessoryColor,
                dividerColor = design.list.dividerColor,
            )
        }

    /**
     * Unlike a list row, the card's outer background is the screen background and the list
     * background fills its content. Address and description share the body text colour.
     */
    fun observeShopListCardDesignSettings(): Flow<ShopListCardDesignSettings> =
        observe { design ->
            ShopListCardDesignSettings(
                backgroundColor = design.background.backgroundColor,
                contentBackgroundColor = design.list.backgroundColor,
                shopNameColor = design.list.titleColor,
                shopAddressColor = design.list.bodyTextColor,
                shopDistanceColor = design.list.accessoryColor,
                shopDescriptionColor = design.list.bodyTextColor,
            )
        }

    /**
     * The card and its rows use the list colours. The route button uses the navigation bar's
     * background, title and icon colours, so it follows the top bar rather than the list.
     */
    fun observeShopDetailDesignSettings(): Flow<ShopDetailDesignSettings> =
        observe { design ->
            ShopDetailDesignSettings(
                contentBackgroundColor = design.list.backgroundColor,
                listBackgroundColor = design.background.backgroundColor,
                slideBarColor = design.list.dividerColor,
                shopNameColor = design.list.titleColor,
                shopAddressAndDistanceColor = design.list.bodyTextColor,
                shopDescriptionColor = design.list.bodyTextColor,
                itemTitleColor = design.list.titleColor,
                itemSummaryColor = design.list.bodyTextColor,
                itemImageTintColor = design.list.accessoryColor,
                borderColor = design.list.dividerColor,
                buttonColor = design.navigationBar.backgroundColor,
                buttonTextColor = design.navigationBar.titleColor,
                buttonImageColor = design.navigationBar.iconColor,
            )
        }

    /**
     * distinctUntilChanged compares the data-class results by value, so a design update that
     * changes only colours another shop screen uses emits nothing here.
     */
    private fun <T> observe(transform: (ApplicationDesignSettings) -> T): Flow<T> =
        getApplicationDesignSettingsUseCase.observe().map(transform).distinctUntilChanged()
}
