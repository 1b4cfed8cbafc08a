package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * Both switch branches behave the same. BookReaderTypeContent passes index 0 from the image list
 * and index 1 from the PDF list.
 */
public final /* synthetic */ class ShowReaderScreenAction implements sa.k_2 {
    public final int index;
    public final BookReaderViewModel viewModel;
    public final k0.V_2 scrollState;

    public ShowReaderScreenAction(BookReaderViewModel viewModel, k0.V_2 scrollState, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                // The scroll state is set to the chosen item before the screen switches to READER.
                // The reader then opens at that item.
                BookReaderScreenKt.bookReaderScreenLambda12(this.scrollState, intValue);
                this.viewModel.updateScreen(BookReaderScreenType.READER);
                return fa.q_2.a;
            default:
                BookReaderScreenKt.bookReaderScreenLambda12(this.scrollState, intValue);
                this.viewModel.updateScreen(BookReaderScreenType.READER);
                return fa.q_2.a;
        }
    }
}
