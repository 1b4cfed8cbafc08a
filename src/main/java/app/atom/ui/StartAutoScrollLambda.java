/*
 * Coroutine body that stores in the PagerScroller's animationJob the value Kb.y_2.w returns for
 * the given CoroutineScope and a new PagerSettleAction built for the same scroller. invoke makes a
 * fresh copy through create, keeping the scope in p0, and runs it once with Unit. The body returns
 * Unit without suspending.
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

public final class StartAutoScrollLambda extends SuspendLambda implements Function2 {
    public Object p0;
    public final PagerScroller pagerScroller;

    public StartAutoScrollLambda(PagerScroller pagerScroller, Continuation continuation) {
        super(2, continuation);
        this.pagerScroller = pagerScroller;
    }

    @Override
    public final Continuation create(Object instance, Continuation continuation) {
        StartAutoScrollLambda startAutoScrollLambdaVar = new StartAutoScrollLambda(this.pagerScroller, continuation);
        // p0 keeps the scope given to create so that invokeSuspend can hand it on. invoke casts
        // the scope to CoroutineScope first, so any other type fails there.
        startAutoScrollLambdaVar.p0 = instance;
        return startAutoScrollLambdaVar;
    }

    @Override
    public final Object invoke(Object instance1, Object instance2) {
        return ((StartAutoScrollLambda) create(((CoroutineScope) instance1), ((Continuation) instance2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object instance1) {
        CoroutineSingletons v0 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(instance1);
        // Overwrites whatever animationJob held before; PagerSettleAction receives a null
        // continuation here.
        this.pagerScroller.animationJob = Kb.y_2.w(((CoroutineScope) this.p0), null, null, new PagerSettleAction(this.pagerScroller, null), 3);
        return Unit.INSTANCE;
    }
}
