/*
 * Coroutine body that shows BillingManager's subscription-complete dialog, passing the captured
 * activity, product name and redirect config. invoke builds a fresh copy through create, bound to
 * the given continuation, and runs it at once with Unit. invokeSuspend checks the result and makes
 * the single call without suspending.
 */
package app.billing;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ShowSubscriptionCompleteDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager $billingManager;
    public final Activity $activity;
    public final String $productName;
    public final YLRedirectConfig $redirectConfig;

    /**
     * The parameter order differs from the field order, with the continuation second and the
     * manager fourth.
     */
    public ShowSubscriptionCompleteDialogCoroutine(Activity activity, Continuation continuation, String productName, BillingManager billingManager, YLRedirectConfig redirectConfig) {
        super(2, continuation);
        this.$billingManager = billingManager;
        this.$activity = activity;
        this.$productName = productName;
        this.$redirectConfig = redirectConfig;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The arguments follow the constructor's parameter order, not the field order, so
        // reordering either one would swap values silently where the types match.
        return new ShowSubscriptionCompleteDialogCoroutine(this.$activity, completion, this.$productName, this.$billingManager, this.$redirectConfig);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowSubscriptionCompleteDialogCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the dialog is not shown after an error.
        ResultKt.throwOnFailure($result);
        this.$billingManager.showSubscriptionCompleteDialog(this.$activity, this.$productName, this.$redirectConfig);
        return Unit.INSTANCE;
    }
}
