/*
 * Builds the content of a LazyRow of thumbnails. It hands Y.g_2.e an item count of getPageCount()
 * + 2 and an s0.a_2 wrapping a ThumbnailItemLambda. That lambda carries every captured size,
 * state, page data, page state, thumbnail data and the selection callback.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData;

public final /* synthetic */ class ThumbnailRowContent implements sa.k_2 {
    public final BookPagesData pageData;
    public final float thumbnailWidth;
    public final float thumbnailSpacing;
    public final float horizontalPadding;
    public final float contentWidth;
    public final sa.k_2 onPageSelected;
    public final BookReaderPageState pageState;
    public final k0.V_2 listState;
    public final k0.U_2 scaleState;
    public final k0.V_2 scrollState;
    public final ThumbnailViewData thumbnailData;

    /**
     * The parameter order differs from the field order; callers must follow the parameters,
     * because the four floats in particular cannot be told apart by type.
     */
    public ThumbnailRowContent(float thumbnailWidth, float thumbnailSpacing, float horizontalPadding, float contentWidth, k0.U_2 scaleState, k0.V_2 listState, k0.V_2 scrollState, BookPagesData pageData, BookReaderPageState pageState, ThumbnailViewData thumbnailData, sa.k_2 onPageSelected) {
        this.pageData = pageData;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailSpacing = thumbnailSpacing;
        this.horizontalPadding = horizontalPadding;
        this.contentWidth = contentWidth;
        this.onPageSelected = onPageSelected;
        this.pageState = pageState;
        this.listState = listState;
        this.scaleState = scaleState;
        this.scrollState = scrollState;
        this.thumbnailData = thumbnailData;
    }

    @Override
    public final Object invoke(Object obj) {
        Y.g_2 scope = (Y.g_2) obj;
        ta.l_2.e(scope, "$this$LazyRow");
        // For a book of 10 pages the count is 12. The page count is read once per invoke, so a new
        // count takes effect only when the row content is built again.
        BookPagesData bookPagesData = this.pageData;
        // Two extra items besides the pages
        Y.g_2.e(scope, bookPagesData.getPageCount() + 2, new s0.a_2(1487776431, new ThumbnailItemLambda(this.thumbnailWidth, this.thumbnailSpacing, this.horizontalPadding, this.contentWidth, this.scaleState, this.listState, this.scrollState, bookPagesData, this.pageState, this.thumbnailData, this.onPageSelected), true));
        return fa.q_2.a;
    }
}
