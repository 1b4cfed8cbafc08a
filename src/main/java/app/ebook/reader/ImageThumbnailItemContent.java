/*
 * Holds one page's image data, index, aspect ratio and flag word. On invoke it repeats the
 * BookThumbnailKt.ImageContent call with them and the given composer.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;

public final class ImageThumbnailItemContent implements sa.n_2 {
    public final /* synthetic */ float $aspectRatio;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ BookImageListPagesData.PageData $pageData;
    public final /* synthetic */ int $pageIndex;

    public ImageThumbnailItemContent(BookImageListPagesData.PageData pageData, int pageIndex, float aspectRatio, int changed) {
        this.$pageData = pageData;
        this.$pageIndex = pageIndex;
        this.$aspectRatio = aspectRatio;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.m_2 composer = (k0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flag is ignored; the stored flag word, with bit 0 set, is passed instead.
        BookThumbnailKt.ImageContent(this.$pageData, this.$pageIndex, this.$aspectRatio, composer, k0.d_2.X(this.$changed | 1));
        return fa.q_2.a;
    }
}
