package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * The returned action does not call onFinish itself. onFinish goes into SavePositionLambda, which
 * is handed to coroutineScope, so it only runs from that work.
 */
public final /* synthetic */ class BookReaderLaunchAction implements sa.a_2 {
    public final Pb.c_2 coroutineScope;
    public final BookReaderViewModel viewModel;
    public final sa.a_2 onFinish;
    public final k0.V_2 readerState;

    public BookReaderLaunchAction(Pb.c_2 coroutineScope, BookReaderViewModel viewModel, sa.a_2 onFinish, k0.V_2 readerState) {
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.onFinish = onFinish;
        this.readerState = readerState;
    }

    @Override
    public final Object invoke() {
        // The null argument is the lambda's last parameter. The scope and 3 are passed through
        // unchanged.
        SavePositionLambda savePosition = new SavePositionLambda(this.viewModel, this.onFinish, this.readerState, null);
        Kb.y_2.w(this.coroutineScope, null, null, savePosition, 3);
        return fa.q_2.a;
    }
}
