/*
 * Composable item for a lazy list that adds a spacer when a page, scaled to fit $maxWidth, is
 * shorter than $padding. The scale comes from the first page of an image-list book or from the
 * last page of a PDF book. The leftover is $padding minus the scaled page height, and a spacer is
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

// Adds a spacer filling the height left over below a page scaled to the given width.
public final class PageWidthSpacer implements Function3 {
    public final BookPagesData $data;
    public final float $maxWidth;
    /**
     * The height that the scaled page is subtracted from. Only a remainder above 0 produces a
     * spacer.
     */
    public final float $padding;

    public PageWidthSpacer(BookPagesData bookPagesData, float f10, float f11) {
        this.$data = bookPagesData;
        this.$maxWidth = f10;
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
            int height;
            if (bookPagesData instanceof BookImageListPagesData) {
                BookImageListPagesData bookImageListPagesData = (BookImageListPagesData) bookPagesData;
                // Image books take their scale and height from the first page only, so later pages
                // of other sizes do not affect the spacer.
                scale = this.$maxWidth / ((BookImageListPagesData.PageData) CollectionsKt.first(bookImageListPagesData.getPageData())).getWidth();
                height = ((BookImageListPagesData.PageData) CollectionsKt.first(bookImageListPagesData.getPageData())).getHeight();
            } else if (bookPagesData instanceof BookPdfPagesData) {
                BookPdfPagesData bookPdfPagesData = (BookPdfPagesData) bookPagesData;
                // PDF books use the page at index getPageCount() - 1, which is the last page.
                Size pageSize = bookPdfPagesData.getPageSize(bookPdfPagesData.getPageCount() - 1);
                scale = this.$maxWidth / pageSize.getWidth();
                height = pageSize.getHeight();
            } else {
                throw new UnsupportedBookPages(15);
            }
            // Example: maxWidth 400 and a page of 800 by 1000 give a scale of 0.5 and a scaled
            // height of 500. With padding 700 the leftover is 200, so a spacer is added, while
            // with padding 500 it is 0 and nothing is added.
            float f11 = this.$padding - scale * height;
            // A page width of 0 makes the scale infinite in float math, so the leftover becomes
            // negative infinity or NaN. Neither passes this check.
            if (f11 > 0.0f) {
                // The captured maxWidth and the leftover go into the modifier chain through c_2.n
                // and c_2.d, in the reverse order from the height variant.
                SpacerKt.Spacer(composer, c_2.d(c_2.n(Modifier.Companion, this.$maxWidth), f11));
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
