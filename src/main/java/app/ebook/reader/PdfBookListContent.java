/*
 * Composable function object that draws a PDF book list by calling PdfBookList with the modifier,
 * loaded state, PDF pages, page-click callback and content captured at construction. The two
 * classId branches are identical, so every id gives the same output. The caller's change value is
 * unboxed and ignored, and the stored changed value, with bit 1 set, goes through k0.d_2.X as the
 * flags.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class PdfBookListContent implements sa.n_2 {
    public final int classId;
    public final sa.a_2 content;
    public final BookReaderViewModel.State.Loaded loadedState;
    public final x0.o_2 modifier;
    public final PdfPages pages;
    public final sa.k_2 onPageClick;
    public final int changed;

    public PdfBookListContent(x0.o_2 modifier, BookReaderViewModel.State.Loaded loaded, PdfPages pdfPages, sa.k_2 onPageClick, sa.a_2 content, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.loadedState = loaded;
        this.pages = pdfPages;
        this.onPageClick = onPageClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both variants render the same PDF book list
        switch (this.classId) {
            case 0: {
                k0.m_2 composer = (k0.m_2) composerArg;
                ((Integer) changedArg).intValue();
                // For example, a stored changed of 6 becomes 7 before conversion, and a value that
                // already has bit 1 set stays the same.
                int flags = k0.d_2.X(this.changed | 1);
                BookListKt.PdfBookList(this.modifier, this.loadedState, this.pages, this.onPageClick, this.content, composer, flags);
                return fa.q_2.a;
            }
            default: {
                k0.m_2 composer = (k0.m_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = k0.d_2.X(this.changed | 1);
                BookListKt.PdfBookList(this.modifier, this.loadedState, this.pages, this.onPageClick, this.content, composer, flags);
                return fa.q_2.a;
            }
        }
    }
}
