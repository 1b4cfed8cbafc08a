package app.billing;

import android.app.Activity;

import fa.q_2;
import ja.d_2;
import ka.a_2;
import la.i_2;
import li.yapp.sdk.core.presentation.BillingManager;
import r6.w3_2;
import sa.n_2;

/**
 * Suspend lambda body that shows the not-buy-content dialog through BillingManager for the
 * captured activity.
 */
public final class ShowNotBuyContentDialogCoroutine extends i_2 implements n_2 {
    public final BillingManager $billingManager;
    public final Activity $activity;

    public ShowNotBuyContentDialogCoroutine(BillingManager billingManager, Activity activity, d_2 continuation) {
        super(2, continuation);
        this.$billingManager = billingManager;
        this.$activity = activity;
    }

    @Override
    public final d_2 create(Object obj, d_2 completion) {
        // Each run gets a fresh instance that keeps the captured manager and activity and takes
        // the new completion.
        return new ShowNotBuyContentDialogCoroutine(this.$billingManager, this.$activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowNotBuyContentDialogCoroutine) create(obj, (d_2) obj2)).invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        w3_2.b($result);
        // Nothing suspends here, so the body completes as soon as the dialog call returns.
        BillingManager._access$showNotBuyContentDialog(this.$billingManager, this.$activity);
        return q_2.a;
    }
}
