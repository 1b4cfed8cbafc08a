/*
 * Coroutine body that, when run, checks the book view once. If no scroll is in progress and the
 * zoom read from $zoomState is below 1, it writes the zoom back to 1. The create/invoke pair
 * copies both captured states into a fresh instance for each coroutine, and invokeSuspend then
 * does the check without suspending.
 */
package app.ebook.reader;

import base.Unit;
import ja.Continuation;
import functions.Function2;
import gestures.AnimationState;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import results.ResultKt;
import runtime.MutableFloatState;
import scopes.CoroutineScope;

// Resets a zoom below 1 back to 1 once scrolling has stopped.
public final class ClampAnimationEffect extends SuspendLambda implements Function2 {
    public final AnimationState $animationState;
    public final MutableFloatState $zoomState;

    public ClampAnimationEffect(AnimationState animationState, MutableFloatState mutableFloatState, Continuation continuation) {
        super(2, continuation);
        this.$animationState = animationState;
        this.$zoomState = mutableFloatState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance shares the same AnimationState and zoom state, so a re-launch sees the
        // current values rather than a snapshot.
        return new ClampAnimationEffect(this.$animationState, this.$zoomState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClampAnimationEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked for failure before any state is read.
        ResultKt.throwOnFailure(obj);
        // Both conditions must hold. For example, zoom 0.8 while scrolling stays 0.8, zoom 0.8
        // after scrolling becomes 1.0, and zoom 1.5 stays 1.5 because only values below 1 are
        // raised.
        if (!this.$animationState.isScrollInProgress() && BookReaderContainerKt._access$BooksBookContents$lambda$41(this.$zoomState) < 1.0f) {
            BookReaderContainerKt._access$BooksBookContents$lambda$42(this.$zoomState, 1.0f);
        }
        return Unit.INSTANCE;
    }
}
