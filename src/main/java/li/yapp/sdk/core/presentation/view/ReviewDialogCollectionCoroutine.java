/*
 * Suspend block that receives a CoroutineScope and starts four sibling coroutines in it. They
 * collect star count, review state and loading for the review dialog fragment, and run
 * observeReviewState. create copies the block with the scope stored in L$0, invoke runs that copy
 * immediately, and invokeSuspend launches the children without waiting for them.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

// Launches the review dialog's collectors in the given scope.
public final class ReviewDialogCollectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope passed to create, read back in invokeSuspend.
     */
    public Object L$0;
    public final YappliReviewDialogFragment this$0;

    public ReviewDialogCollectionCoroutine(YappliReviewDialogFragment yappliReviewDialogFragment, Continuation continuation) {
        // Arity 2: the scope and the continuation.
        super(2, continuation);
        this.this$0 = yappliReviewDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReviewDialogCollectionCoroutine reviewDialogCollectionCoroutine = new ReviewDialogCollectionCoroutine(this.this$0, continuation);
        // Each run gets its own copy, so a scope stored by one run never leaks into another.
        reviewDialogCollectionCoroutine.L$0 = obj;
        return reviewDialogCollectionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewDialogCollectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block is started with a failed result, before any child is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Each launch uses the scope's own context unchanged and starts at once, so the four
        // collectors run concurrently.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new YappliReviewStarCountCollector(this.this$0).invoke(continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new YappliReviewStateCollector(this.this$0).invoke(continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new YappliReviewLoadingCollector(this.this$0).invoke(continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReviewStateObserverKt.observeReviewState(this.this$0, continuation));
        // Returns as soon as the launches are made; the children keep running in the scope until
        // they finish or the scope is cancelled.
        return Unit.INSTANCE;
    }
}
