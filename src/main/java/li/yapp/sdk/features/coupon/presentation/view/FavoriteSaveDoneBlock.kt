package li.yapp.sdk.features.coupon.presentation.view

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A favourite saved on another screen changes the coupon list: it is loaded again. Run on the main
 * thread ([coupon.ui.CouponEventHandler], kind 0).
 */
class FavoriteSaveDoneBlock(
    private val fragment: YLCouponFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.reloadData()
    }
}
