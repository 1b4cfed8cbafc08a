/*
 * Draws one item of the PDF page list. The page at the given index comes from the captured
 * PdfPages, and PdfPage draws it with the loaded state's first image aspect ratio. A null page
 * draws nothing.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class PdfPageComposable implements sa.p_2 {
    public final /* synthetic */ PdfPages $pdfPages;

    public PdfPageComposable(PdfPages pdfPages) {
        this.$pdfPages = pdfPages;
    }

    @Override
    public final Object invoke(Object stateArg, Object indexArg, Object composerArg, Object changedArg) {
        BookReaderViewModel.State.Loaded loaded = (BookReaderViewModel.State.Loaded) stateArg;
        int index = ((Number) indexArg).intValue();
        k0.m_2 composer = (k0.m_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        ta.l_2.e(loaded, "loadedState");
        if ((changed & 14) == 0) {
            // Both the loaded state's bits (mask 14) and the index's bits (mask 112) are filled,
            // so a change in either one prevents skipping.
            changed |= ((k0.q_2) composer).f(loaded) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changed |= ((k0.q_2) composer).d(index) ? 32 : 16;
        }
        if ((changed & 731) != 146 || !((k0.q_2) composer).z()) {
            // The index is not range-checked here; only a null result from getPage stops the
            // drawing.
            PdfPages.Page page = this.$pdfPages.getPage(index);
            if (page != null) {
                BookListKt.PdfPage(page, loaded.getFirstImageAspectRatio(), composer, 0);
            }
        } else {
            ((k0.q_2) composer).O();
        }
        return fa.q_2.a;
    }
}
