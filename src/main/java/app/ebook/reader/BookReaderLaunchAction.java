/*
 * Bundles a coroutine scope, the reader view model, a finish callback and the reader's int state.
 * When invoked, it starts a SavePositionLambda built from the last three in that scope. invoke
 * returns at once, without waiting for the save.
 */
package app.ebook.reader;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final /* synthetic */ class BookReaderLaunchAction implements Function0 {
    public final CoroutineScope coroutineScope;
    public final BookReaderViewModel viewModel;
    public final Function0 onFinish;
    public final MutableIntState readerState;

    public BookReaderLaunchAction(CoroutineScope coroutineScope, BookReaderViewModel viewModel, Function0 onFinish, MutableIntState readerState) {
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.onFinish = onFinish;
        this.readerState = readerState;
    }

    @Override
    public final Object invoke() {
        // The save runs in coroutineScope with its default context and start.
        SavePositionLambda savePosition = new SavePositionLambda(this.viewModel, this.onFinish, this.readerState);
        // The Job that launch returns is dropped, so nothing here can wait for or cancel the save;
        // only cancelling coroutineScope stops it.
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, savePosition);
        return Unit.INSTANCE;
    }
}
