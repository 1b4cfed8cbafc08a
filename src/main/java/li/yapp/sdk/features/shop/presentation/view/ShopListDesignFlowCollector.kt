package li.yapp.sdk.features.shop.presentation.view

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.shop.domain.entity.ShopListCardDesignSettings

/** Gives the shop cards under the map each design the settings bring. */
class ShopListDesignFlowCollector(
    private val fragment: YLShopMapFragment,
) : FlowCollector<ShopListCardDesignSettings> {
    override suspend fun emit(value: ShopListCardDesignSettings) {
        fragment.applyCardDesignSettings(value)
    }
}
