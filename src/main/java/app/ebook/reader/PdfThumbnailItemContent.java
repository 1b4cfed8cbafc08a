/*
 * Holds a PDF page, an aspect ratio, an android.util.Size and a flag word. On invoke it repeats
 * the BookThumbnailKt.PdfContent call with them and the given composer.
 */
package app.ebook.reader;

import android.util.Size;

import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;

public final class PdfThumbnailItemContent implements sa.n_2 {
    public final /* synthetic */ float $aspectRatio;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ PdfPages.Page $page;
    public final /* synthetic */ Size $size;

    public PdfThumbnailItemContent(PdfPages.Page page, float f, Size size, int i) {
        this.$page = page;
        this.$aspectRatio = f;
        this.$size = size;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.m_2 composer = (k0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flag is unboxed but ignored; the stored flag word goes on with bit 0 set.
        BookThumbnailKt.PdfContent(this.$page, this.$aspectRatio, this.$size, composer, k0.d_2.X(this.$changed | 1));
        return fa.q_2.a;
    }
}
