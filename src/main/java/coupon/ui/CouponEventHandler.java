package coupon.ui;

import Kb.H_2;
import Kb.y_2;
import Pb.n_2;
import Rb.e_2;

import java.util.List;

import ja.d_2;
import li.yapp.sdk.event.YLCouponUsedEvent;
import li.yapp.sdk.features.coupon.presentation.view.CouponUsedBlock;
import li.yapp.sdk.features.coupon.presentation.view.FavoriteSaveDoneBlock;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;

/**
 * Handles emitted values. kind picks the action and fixes the type obj must have.
 */
public final class CouponEventHandler implements Nb.i_2 {
    public final int kind;
    public final YLCouponFragment fragment;

    public CouponEventHandler(YLCouponFragment yLCouponFragment, int kind) {
        this.kind = kind;
        this.fragment = yLCouponFragment;
    }

    @Override
    public final Object emit(Object obj, d_2 continuation) {
        Object unit = fa.q_2.a;
        YLCouponFragment yLCouponFragment = this.fragment;
        switch (this.kind) {
            case 0:
                e_2 dispatcher = H_2.a;
                // A COROUTINE_SUSPENDED result must be returned unchanged so the caller suspends.
                // Any other result falls through to unit.
                Object favoriteResult = y_2.F(n_2.a, new FavoriteSaveDoneBlock(yLCouponFragment, null), continuation);
                if (favoriteResult == ka.a_2.COROUTINE_SUSPENDED) {
                    return favoriteResult;
                }
                break;
            case 1:
                e_2 dispatcher2 = H_2.a;
                // obj must be a YLCouponUsedEvent. It is passed to CouponUsedBlock together with
                // the fragment.
                Object usedResult = y_2.F(n_2.a, new CouponUsedBlock(yLCouponFragment, (YLCouponUsedEvent) obj, null), continuation);
                if (usedResult == ka.a_2.COROUTINE_SUSPENDED) {
                    return usedResult;
                }
                break;
            case 2:
                // obj must be a List. A suspending result is propagated like in the other
                // branches.
                Object startExpirationCountdownForEach = yLCouponFragment.getViewModel().startExpirationCountdownForEach((List) obj, continuation);
                if (startExpirationCountdownForEach == ka.a_2.COROUTINE_SUSPENDED) {
                    return startExpirationCountdownForEach;
                }
                break;
            default:
                // Any other kind treats obj as a Number and uses its int value as the empty
                // message text color. This branch never suspends.
                YLCouponFragment._access$getBinding(yLCouponFragment).emptyMessage.setTextColor(((Number) obj).intValue());
                break;
        }
        return unit;
    }
}
