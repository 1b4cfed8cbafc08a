/*
 * Draws one item of the image page list. The loaded state is checked but otherwise unused, and the
 * page at the given index is looked up in the captured page data and drawn by ImagePage. When the
 * lookup gives null, nothing is drawn.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class ImagePageItemContent implements sa.p_2 {
    public final /* synthetic */ BookImageListPagesData $pageData;

    public ImagePageItemContent(BookImageListPagesData bookImageListPagesData) {
        this.$pageData = bookImageListPagesData;
    }

    @Override
    public final Object invoke(Object stateArg, Object indexArg, Object composerArg, Object changedArg) {
        BookReaderViewModel.State.Loaded loaded = (BookReaderViewModel.State.Loaded) stateArg;
        int index = ((Number) indexArg).intValue();
        k0.m_2 composer = (k0.m_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        ta.l_2.e(loaded, "$unused$var$");
        if ((changed & 112) == 0) {
            // Only the index's flag bits (mask 112) are filled, with 32 or 16 depending on
            // d(index); the state's bits are never filled here.
            changed |= ((k0.q_2) composer).d(index) ? 32 : 16;
        }
        if ((changed & 721) != 144 || !((k0.q_2) composer).z()) {
            BookImageListPagesData.PageData pageData = (BookImageListPagesData.PageData) ga.n_2.E(index, this.$pageData.getPageData());
            if (pageData != null) {
                // Only the index's bits are passed on, matching the index's place as ImagePage's
                // second argument.
                BookListKt.ImagePage(pageData, index, composer, changed & 112);
            }
        } else {
            ((k0.q_2) composer).O();
        }
        return fa.q_2.a;
    }
}
