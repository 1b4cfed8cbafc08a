/*
 * Coroutine body for the book view. Each time it runs, it reads the captured flag through a
 * BooksBookContents accessor, and only when the flag is true does it set the zoom to 1 and the
 * scroll offset to Offset.Zero. create and invoke build a fresh instance per launch from the same
 * three captured values and run invokeSuspend, which returns without suspending.
 */
package app.ebook.reader;

import base.Unit;
import ja.Continuation;
import functions.Function2;
import geometry.Offset;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import results.ResultKt;
import runtime.CompiledValue;
import runtime.MutableFloatState;
import runtime.MutableState;
import scopes.CoroutineScope;

// Resets zoom and scroll offset of the book view when the flag is set.
public final class ResetZoomEffect extends SuspendLambda implements Function2 {
    public final CompiledValue $flag;
    public final MutableFloatState $zoomState;
    /**
     * Holder for the pan offset. It is reset in the same step as the zoom, so a zoom of 1 is never
     * left with a stale offset by this body.
     */
    public final MutableState $scrollState$delegate;

    public ResetZoomEffect(CompiledValue compiledValue, MutableFloatState mutableFloatState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$flag = compiledValue;
        this.$zoomState = mutableFloatState;
        this.$scrollState$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The flag, zoom and scroll holder are passed in constructor order, so swapping the two
        // state arguments would compile in name only.
        return new ResetZoomEffect(this.$flag, this.$zoomState, this.$scrollState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetZoomEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This code only reads the flag and never clears it. Any further run while it stays true
        // resets the view again.
        if (BookReaderContainerKt._access$BooksBookContents$lambda$54(this.$flag)) {
            // The zoom goes to 1 first and the offset to zero second, using the book-view
            // accessors rather than the document ones.
            BookReaderContainerKt._access$BooksBookContents$lambda$42(this.$zoomState, 1.0f);
            int stable = Offset.$stable;
            BookReaderContainerKt._access$BooksBookContents$lambda$45(this.$scrollState$delegate, Offset.Zero);
        }
        return Unit.INSTANCE;
    }
}
