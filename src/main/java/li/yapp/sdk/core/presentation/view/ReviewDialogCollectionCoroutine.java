package li.yapp.sdk.core.presentation.view;

import lang.Unit;

import coroutinescore.BuildersKt__Builders_commonKt;
import coroutinescore.CoroutineScope;

import ja.Continuation;

import continuations.SuspendLambda;

import result.ResultKt;

import functions.Function2;

// Launches the review dialog's collectors in the given scope.
public final class ReviewDialogCollectionCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final YappliReviewDialogFragment this$0;

    public ReviewDialogCollectionCoroutine(YappliReviewDialogFragment yappliReviewDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = yappliReviewDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ReviewDialogCollectionCoroutine reviewDialogCollectionCoroutine = new ReviewDialogCollectionCoroutine(this.this$0, continuation);
        // The scope is stored here because invokeSuspend launches the collectors into it.
        reviewDialogCollectionCoroutine.L$0 = obj;
        return reviewDialogCollectionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewDialogCollectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Each collector runs as its own child job, so one suspended collect never blocks the
        // others; cancelling the scope stops all four.
        BuildersKt__Builders_commonKt.launch(coroutineScope, null, null, new YappliReviewStarCountCollector(this.this$0, null), 3);
        BuildersKt__Builders_commonKt.launch(coroutineScope, null, null, new YappliReviewStateCollector(this.this$0, null), 3);
        BuildersKt__Builders_commonKt.launch(coroutineScope, null, null, new YappliReviewLoadingCollector(this.this$0, null), 3);
        BuildersKt__Builders_commonKt.launch(coroutineScope, null, null, new ReviewStateObserver(this.this$0, null), 3);
        // Returns right after launching; the collectors keep running in the scope afterwards.
        return Unit.INSTANCE;
    }
}
