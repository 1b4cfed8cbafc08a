/*
 * Coroutine body that shows BillingManager's not-purchase dialog on an activity captured at
 * construction. invoke builds a fresh copy through create, bound to the given continuation, and
 * runs it at once with Unit. invokeSuspend checks the incoming result and then makes the one call.
 * It never suspends, so it completes in that first run.
 */
package app.billing;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import li.yapp.sdk.core.presentation.BillingManager;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class ShowNotPurchaseDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager $billingManager;
    public final Activity $activity;

    public ShowNotPurchaseDialogCoroutine(BillingManager billingManager, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.$billingManager = billingManager;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShowNotPurchaseDialogCoroutine(this.$billingManager, this.$activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the first argument; the second must be a Continuation or the cast throws.
        return ((ShowNotPurchaseDialogCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the dialog is not shown after an error.
        ResultKt.throwOnFailure($result);
        this.$billingManager.showNotPurchaseDialog(this.$activity);
        return Unit.INSTANCE;
    }
}
