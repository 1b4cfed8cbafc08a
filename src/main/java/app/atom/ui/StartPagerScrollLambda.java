/*
 * Coroutine body that stores in the PagerScroller's animationJob the value Kb.y_2.w returns for
 * the given CoroutineScope and a new PagerSnapAction tied to the same scroller. invoke builds a
 * fresh copy through create, which saves the scope in p0, and runs that copy once with Unit.
 * Nothing here suspends.
 */
package app.atom.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.features.atom.presentation.view.composable.block.PagerScroller;

public final class StartPagerScrollLambda extends SuspendLambda implements Function2 {
    public Object p0;
    public final PagerScroller pagerScroller;

    public StartPagerScrollLambda(PagerScroller pagerScroller, Continuation continuation) {
        super(2, continuation);
        this.pagerScroller = pagerScroller;
    }

    @Override
    public final Continuation create(Object instance, Continuation continuation) {
        StartPagerScrollLambda longPressToScrollLambdaVar = new StartPagerScrollLambda(this.pagerScroller, continuation);
        // The scope is saved on the new instance because invokeSuspend reads it back from p0.
        // invoke has already cast it to CoroutineScope, so a non-scope argument fails before this
        // point.
        longPressToScrollLambdaVar.p0 = instance;
        return longPressToScrollLambdaVar;
    }

    @Override
    public final Object invoke(Object instance1, Object instance2) {
        return ((StartPagerScrollLambda) create(((CoroutineScope) instance1), ((Continuation) instance2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object instance1) {
        CoroutineSingletons v0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(instance1);
        // Replaces any earlier animationJob value; PagerSnapAction is built with a null
        // continuation.
        this.pagerScroller.animationJob = Kb.y_2.w(((CoroutineScope) this.p0), null, null, new PagerSnapAction(this.pagerScroller, null), 3);
        return Unit.INSTANCE;
    }
}
