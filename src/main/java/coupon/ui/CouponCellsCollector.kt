/*
 * Routes the coupon view model's cells flow into a collector built around the same fragment.
 */
package coupon.ui

import li.yapp.sdk.features.coupon.presentation.view.CellsFlowCollector
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment

// ViewModel の cellsFlow を CellsFlowCollector で収集する
public suspend fun collectCells(fragment: YLCouponFragment) {
    val flow = fragment.viewModel.cellsFlow
    val collector = CellsFlowCollector(fragment)

    // Suspends for as long as the flow keeps emitting, handing each value to the collector.
    flow.collect(collector)
}
