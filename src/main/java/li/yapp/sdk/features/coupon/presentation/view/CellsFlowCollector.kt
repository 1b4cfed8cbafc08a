package li.yapp.sdk.features.coupon.presentation.view

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.coupon.domain.YLCouponCell

/**
 * Shows each list of cells the view model publishes, and starts the cells' countdowns while the
 * collection runs.
 */
class CellsFlowCollector(private val fragment: YLCouponFragment) : FlowCollector<List<YLCouponCell>> {
    override suspend fun emit(value: List<YLCouponCell>) {
        fragment.showCells(value)
    }
}
