package li.yapp.sdk.features.coupon.presentation.view

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.event.YLCouponUsedEvent

/**
 * A coupon used on its detail screen changes the coupon list: it is loaded again. Run on the main
 * thread ([coupon.ui.CouponEventHandler], kind 1).
 */
class CouponUsedBlock(
    private val fragment: YLCouponFragment,
    private val event: YLCouponUsedEvent,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.reloadData()
    }
}
