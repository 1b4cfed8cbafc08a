/*
 * Three-argument suspend function that unboxes an int and a boolean, stores them in a fresh
 * instance and evaluates that instance immediately, returning a boxed Boolean.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function3;

// True when the count is positive and the flag is not set.
public final class ReviewDialogVisibilityPredicate extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public int count;
    public boolean flag;

    public ReviewDialogVisibilityPredicate(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean isFlagSet = this.flag;
        // Example: count 3 with flag false gives true; count 0 or flag true gives false.
        return Boolean.valueOf(!isFlagSet && this.count > 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int countValue = ((Number) obj).intValue();
        // A null second argument throws NullPointerException on unboxing.
        boolean flagValue = (Boolean) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps calls from sharing count and flag.
        ReviewDialogVisibilityPredicate reviewDialogVisibilityPredicate = new ReviewDialogVisibilityPredicate(3, continuation);
        reviewDialogVisibilityPredicate.count = countValue;
        reviewDialogVisibilityPredicate.flag = flagValue;
        return reviewDialogVisibilityPredicate.invokeSuspend(Unit.INSTANCE);
    }
}
