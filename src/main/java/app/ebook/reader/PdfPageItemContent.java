/*
 * Holds a PDF page, an aspect ratio and a flag word. On invoke it repeats the BookListKt.PdfPage
 * call with them and the given composer.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;

public final class PdfPageItemContent implements sa.n_2 {
    public final /* synthetic */ float $aspectRatio;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ PdfPages.Page $page;

    public PdfPageItemContent(PdfPages.Page page, float f, int i) {
        this.$page = page;
        this.$aspectRatio = f;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.m_2 composer = (k0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flag is ignored; the stored flag word goes on with bit 0 set.
        BookListKt.PdfPage(this.$page, this.$aspectRatio, composer, k0.d_2.X(this.$changed | 1));
        return fa.q_2.a;
    }
}
