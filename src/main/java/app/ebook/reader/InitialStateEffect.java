/*
 * Coroutine body that reads the pager's current page, clears the book view's pan offset, sets its
 * zoom to 1, and then reports the page through $onStateChanged. The pager store is reached through
 * scrollPosition.currentPageState, which is cast to CurrentPageHolder. The report is a
 * BookReaderPageState that carries the same page index in all three positions and marks
 * BookReaderCaller.MAIN_CONTENT as the source. The constructor takes the scroll state before the
 * zoom state, and create must keep that order.
 */
package app.ebook.reader;

import base.Unit;
import ja.Continuation;
import functions.Consumer1;
import functions.Function2;
import geometry.Offset;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import pager.ViewModelStore;
import results.ResultKt;
import runtime.CurrentPageHolder;
import runtime.MutableFloatState;
import runtime.MutableState;
import scopes.CoroutineScope;

// Resets scroll offset and zoom, then reports the pager's current page as the new reader state.
public final class InitialStateEffect extends SuspendLambda implements Function2 {
    public final ViewModelStore $pagerState;
    public final Consumer1 $onStateChanged;
    public final MutableFloatState $zoomState$delegate;
    public final MutableState $scrollState$delegate;

    /**
     * The parameter order (store, callback, scroll, zoom) differs from the field declaration
     * order. Callers and create pass scroll before zoom.
     */
    public InitialStateEffect(ViewModelStore viewModelStore, Consumer1 consumer1, MutableState mutableState, MutableFloatState mutableFloatState, Continuation continuation) {
        super(2, continuation);
        this.$pagerState = viewModelStore;
        this.$onStateChanged = consumer1;
        this.$scrollState$delegate = mutableState;
        this.$zoomState$delegate = mutableFloatState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitialStateEffect(this.$pagerState, this.$onStateChanged, this.$scrollState$delegate, this.$zoomState$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitialStateEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The page is read before any reset, so the reported index is the one current when the
        // body starts.
        int currentPage = ((CurrentPageHolder) this.$pagerState.scrollPosition.currentPageState).getIntValue();
        // Both resets happen before the callback, so by the time it is invoked the offset is
        // Offset.Zero and the zoom is 1.
        BookReaderContainerKt._access$BooksBookContents$lambda$45(this.$scrollState$delegate, Offset.Zero);
        BookReaderContainerKt._access$BooksBookContents$lambda$42(this.$zoomState$delegate, 1.0f);
        // For example, with current page 4 the callback receives a state built from 4, 4, 4 and
        // MAIN_CONTENT.
        this.$onStateChanged.invoke(new BookReaderPageState(currentPage, currentPage, currentPage, BookReaderCaller.MAIN_CONTENT));
        return Unit.INSTANCE;
    }
}
