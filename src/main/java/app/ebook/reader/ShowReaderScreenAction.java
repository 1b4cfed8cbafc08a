/*
 * Handles a page click from a list. It reads the index from a PageClicked event, stores it in
 * scrollState and then switches the view model to the READER screen. The index field only picks a
 * case, and both cases do the same.
 */
package app.ebook.reader;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final /* synthetic */ class ShowReaderScreenAction implements Function1 {
    public final int index;
    public final BookReaderViewModel viewModel;
    public final MutableIntState scrollState;

    public ShowReaderScreenAction(BookReaderViewModel viewModel, MutableIntState scrollState, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        // Any argument other than a PageClicked event fails here with ClassCastException.
        int intValue = ((BookReaderViewModel.Event.PageClicked) obj).getIndex();
        switch (i) {
            case 0:
                // The page index is written before the screen switch. The reader branch reads this
                // state as its current page, so it starts at the clicked page.
                this.scrollState.setIntValue(intValue);
                this.viewModel.updateScreen(BookReaderScreenType.READER);
                return Unit.INSTANCE;
            default:
                this.scrollState.setIntValue(intValue);
                this.viewModel.updateScreen(BookReaderScreenType.READER);
                return Unit.INSTANCE;
        }
    }
}
