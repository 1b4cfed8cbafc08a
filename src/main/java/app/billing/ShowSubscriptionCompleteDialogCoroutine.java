package app.billing;

import android.app.Activity;

import fa.q_2;
import ja.d_2;
import ka.a_2;
import la.i_2;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import r6.w3_2;
import sa.n_2;

/**
 * Suspend lambda body that shows the subscription-complete dialog through BillingManager, using
 * the four values it captured.
 */
public final class ShowSubscriptionCompleteDialogCoroutine extends i_2 implements n_2 {
    public final BillingManager $billingManager;
    public final Activity $activity;
    public final String $productName;
    public final YLRedirectConfig $redirectConfig;

    public ShowSubscriptionCompleteDialogCoroutine(Activity activity, d_2 continuation, String productName, BillingManager billingManager, YLRedirectConfig redirectConfig) {
        super(2, continuation);
        this.$billingManager = billingManager;
        this.$activity = activity;
        this.$productName = productName;
        this.$redirectConfig = redirectConfig;
    }

    @Override
    public final d_2 create(Object obj, d_2 completion) {
        // The constructor takes the activity first and the continuation second, so create must
        // keep that argument order.
        return new ShowSubscriptionCompleteDialogCoroutine(this.$activity, completion, this.$productName, this.$billingManager, this.$redirectConfig);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowSubscriptionCompleteDialogCoroutine) create(obj, (d_2) obj2)).invokeSuspend(q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        w3_2.b($result);
        // The dialog is shown with no suspension point, so the body finishes in one pass.
        BillingManager._access$showSubscriptionCompleteDialog(this.$billingManager, this.$activity, this.$productName, this.$redirectConfig);
        return q_2.a;
    }
}
