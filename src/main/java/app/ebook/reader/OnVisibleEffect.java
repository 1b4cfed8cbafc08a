/*
 * Coroutine body that, each time it runs, reads the visible state through a BooksBookContents
 * accessor and calls $onVisible only when that read returns true. create makes a new instance per
 * launch with the same callback and state holder, and invoke runs invokeSuspend on that copy,
 * which returns Unit without suspending.
 */
package app.ebook.reader;

import base.Unit;
import ja.Continuation;
import functions.ContentSlot;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import results.ResultKt;
import runtime.MutableState;
import scopes.CoroutineScope;

// Calls the visibility callback when the visible state is set.
public final class OnVisibleEffect extends SuspendLambda implements Function2 {
    public final ContentSlot $onVisible;
    public final MutableState $visibleState$delegate;

    public OnVisibleEffect(ContentSlot contentSlot, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$onVisible = contentSlot;
        this.$visibleState$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Shares the same state holder, so every launch sees the current visibility value.
        return new OnVisibleEffect(this.$onVisible, this.$visibleState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnVisibleEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state is only read and never reset here. Each run that finds it true calls the
        // callback again.
        if (BookReaderContainerKt._access$BooksBookContents$lambda$56(this.$visibleState$delegate)) {
            this.$onVisible.invoke();
        }
        return Unit.INSTANCE;
    }
}
