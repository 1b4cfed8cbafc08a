/*
 * A flow collector that passes each emitted map screen state straight to
 * YLShopMapFragment.applyUiState.
 */
package li.yapp.sdk.features.shop.presentation.view

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopMapViewModel

/** Shows each state of the shop map screen. */
class ShopUiStateFlowCollector(
    private val fragment: YLShopMapFragment,
) : FlowCollector<YLShopMapViewModel.UiState> {
    /**
     * Runs in the collecting coroutine, and collection waits until applyUiState returns.
     */
    override suspend fun emit(value: YLShopMapViewModel.UiState) {
        fragment.applyUiState(value)
    }
}
