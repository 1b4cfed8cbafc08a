/*
 * Handles values collected from coupon-screen flows, one kind per instance. Kind 0 runs
 * FavoriteSaveDoneBlock on the main dispatcher, and kind 1 runs CouponUsedBlock there with the
 * emitted YLCouponUsedEvent. Kind 2 passes the emitted List to the view model's
 * startExpirationCountdownForEach, and any other kind sets the empty-message text color from an
 * emitted Number.
 */
package coupon.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import li.yapp.sdk.event.YLCouponUsedEvent;
import li.yapp.sdk.features.coupon.presentation.view.CouponUsedBlock;
import li.yapp.sdk.features.coupon.presentation.view.FavoriteSaveDoneBlock;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;

public final class CouponEventHandler implements FlowCollector {
    public final int kind;
    public final YLCouponFragment fragment;

    public CouponEventHandler(YLCouponFragment yLCouponFragment, int kind) {
        this.kind = kind;
        this.fragment = yLCouponFragment;
    }

    /**
     * Follows the coroutine suspension protocol. When a call returns COROUTINE_SUSPENDED, that
     * marker is returned at once, so the caller suspends and later resumes through the
     * continuation; otherwise the call's result is dropped and Unit is returned.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        YLCouponFragment yLCouponFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Object favoriteResult = BuildersKt.withContext(Dispatchers.getMain(), new FavoriteSaveDoneBlock(yLCouponFragment, null), continuation);
                if (favoriteResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return favoriteResult;
                }
                break;
            case 1:
                Object usedResult = BuildersKt.withContext(Dispatchers.getMain(), new CouponUsedBlock(yLCouponFragment, (YLCouponUsedEvent) obj, null), continuation);
                if (usedResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return usedResult;
                }
                break;
            case 2:
                Object startExpirationCountdownForEach = yLCouponFragment.getViewModel().startExpirationCountdownForEach((List) obj, continuation);
                if (startExpirationCountdownForEach == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return startExpirationCountdownForEach;
                }
                break;
            default:
                // Runs directly on the collecting thread without switching dispatcher; a value
                // that is not a Number throws ClassCastException.
                yLCouponFragment.getBinding().emptyMessage.setTextColor(((Number) obj).intValue());
                break;
        }
        return unit;
    }
}
