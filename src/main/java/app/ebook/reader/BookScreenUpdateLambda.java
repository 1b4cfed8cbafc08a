/*
 * Each invoke asks the captured BookReaderViewModel to switch screens. Variant 0 selects
 * GRID_LIST, while variant 1 and every other value select READER, and the result is always
 * Unit.INSTANCE.
 */
package app.ebook.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class BookScreenUpdateLambda implements Function0 {

    /**
     * Fixed at construction. Only the value 0 leads to the grid list; any other value, negative
     * ones included, opens the reader.
     */
    public final int variant;
    public final BookReaderViewModel viewModel;

    public BookScreenUpdateLambda(BookReaderViewModel bookReaderViewModel, int variant) {
        this.variant = variant;
        this.viewModel = bookReaderViewModel;
    }

    @Override
    public final Object invoke() {
        BookReaderViewModel bookReaderViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                bookReaderViewModel.updateScreen(BookReaderScreenType.GRID_LIST);
                return Unit.INSTANCE;
            case 1:
                bookReaderViewModel.updateScreen(BookReaderScreenType.READER);
                return Unit.INSTANCE;
            default:
                bookReaderViewModel.updateScreen(BookReaderScreenType.READER);
                return Unit.INSTANCE;
        }
    }
}
