/*
 * Composable item for a lazy list that adds a spacer when a page, scaled to fit $maxHeight, is
 * narrower than $padding. The scale comes from the first page of an image-list book or from the
 * last page of a PDF book. The leftover is $padding minus the scaled page width, and a spacer is
 * emitted only when that leftover is positive. Any other BookPagesData type throws
 * UnsupportedBookPages.
 */
package app.ebook.reader;

import android.util.Size;
import androidx.compose.foundation.layout.c_2;
import base.Unit;
import collections.CollectionsKt;
import errors.UnsupportedBookPages;
import functions.Function3;
import internal.Intrinsics;
import lazy.ItemScope;
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData;
import modifiers.Modifier;
import runtime.Composer;
import runtime.ComposerImpl;
import widgets.SpacerKt;

// Adds a spacer filling the width left over next to a page scaled to the given height.
public final class PageHeightSpacer implements Function3 {
    public final BookPagesData $data;
    public final float $maxHeight;
    /**
     * The width that the scaled page is subtracted from. Only a remainder above 0 produces a
     * spacer.
     */
    public final float $padding;

    public PageHeightSpacer(BookPagesData bookPagesData, float f10, float f11) {
        this.$data = bookPagesData;
        this.$maxHeight = f10;
        this.$padding = f11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemScope itemScope = (ItemScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The body is skipped only when the masked flags equal 16 and the composer is skipping.
        // Otherwise the spacer size is computed again.
        if ((iIntValue & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
            BookPagesData bookPagesData = this.$data;
            float scale;
            int width;
            if (bookPagesData instanceof BookImageListPagesData) {
                BookImageListPagesData bookImageListPagesData = (BookImageListPagesData) bookPagesData;
                // Image books take their scale and width from the first page only, so later pages
                // with other sizes do not affect the spacer.
                scale = this.$maxHeight / ((BookImageListPagesData.PageData) CollectionsKt.first(bookImageListPagesData.getPageData())).getHeight();
                width = ((BookImageListPagesData.PageData) CollectionsKt.first(bookImageListPagesData.getPageData())).getWidth();
            } else if (bookPagesData instanceof BookPdfPagesData) {
                BookPdfPagesData bookPdfPagesData = (BookPdfPagesData) bookPagesData;
                // PDF books use the page at index getPageCount() - 1, which is the last page.
                Size pageSize = bookPdfPagesData.getPageSize(bookPdfPagesData.getPageCount() - 1);
                scale = this.$maxHeight / pageSize.getHeight();
                width = pageSize.getWidth();
            } else {
                throw new UnsupportedBookPages(15);
            }
            // Example: maxHeight 800 and a page of 1000 by 1600 give a scale of 0.5 and a scaled
            // width of 500. With padding 600 the leftover is 100, so a spacer is added, while with
            // padding 450 it is -50 and nothing is added.
            float f11 = this.$padding - scale * width;
            // A page height of 0 makes the scale infinite in float math, so the leftover becomes
            // negative infinity or NaN. Neither passes this check, so no spacer is added.
            if (f11 > 0.0f) {
                // Both the captured maxHeight and the leftover go into the modifier chain through
                // c_2.d and c_2.n.
                SpacerKt.Spacer(composer, c_2.n(c_2.d(Modifier.Companion, this.$maxHeight), f11));
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
