/*
 * Holds one book page's data, page index and two float sizes, and draws that page when the
 * composer calls it with a Composer and an Integer. The kind field chooses the drawing: kinds 0
 * and 1 pass the data as a BookPdfPagesData to BookReaderKt.PdfContent, and any other kind passes
 * it as a BookImageListPagesData to BookReaderKt.ImageContent. Every branch builds its change
 * flags the same way, from the captured $flags with bit 1 ORed in.
 */
package app.ebook.reader;

import base.Unit;
import functions.Function2;
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;
import runtime.Composer;
import runtime.ComposerKt;

// Recomposes a PDF page (kinds 0 and 1) or an image page with the captured arguments.
public final class BookPageContent implements Function2 {
    /**
     * Chooses the branch in invoke and also decides how $data is cast, so the kind and the runtime
     * type of $data must agree. For example, kind 0 with image-list data throws a
     * ClassCastException at the cast.
     */
    public final int kind;
    public final BookPagesData $data;
    public final int $page;
    public final float $width;
    public final float $height;
    /**
     * Caller's change flags. They are stored unchanged and only combined with bit 1 when invoke
     * runs.
     */
    public final int $flags;

    public BookPageContent(BookPagesData bookPagesData, int i10, float f10, float f11, int i13, int i14) {
        this.kind = i14;
        this.$data = bookPagesData;
        this.$page = i10;
        this.$width = f10;
        this.$height = f11;
        this.$flags = i13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and 1 make the same PdfContent call, so both kinds draw the same way.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, $flags 0 becomes 1 before it goes through updateChangedFlags.
                int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.$flags | 1);
                float f10 = this.$width;
                float f11 = this.$height;
                BookPdfPagesData bookPdfPagesData = (BookPdfPagesData) this.$data;
                int i12 = this.$page;
                BookReaderKt.PdfContent(bookPdfPagesData, i12, f10, f11, composer, iUpdateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = ComposerKt.updateChangedFlags(this.$flags | 1);
                float f12 = this.$width;
                float f13 = this.$height;
                BookPdfPagesData bookPdfPagesData2 = (BookPdfPagesData) this.$data;
                int i15 = this.$page;
                BookReaderKt.PdfContent(bookPdfPagesData2, i15, f12, f13, composer2, iUpdateChangedFlags2);
                break;
            // Every kind other than 0 and 1 lands here, so a kind such as 7 also expects
            // image-list data.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = ComposerKt.updateChangedFlags(this.$flags | 1);
                float f14 = this.$width;
                float f15 = this.$height;
                BookImageListPagesData bookImageListPagesData = (BookImageListPagesData) this.$data;
                int i18 = this.$page;
                BookReaderKt.ImageContent(bookImageListPagesData, i18, f14, f15, composer3, iUpdateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
