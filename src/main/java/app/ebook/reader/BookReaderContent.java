/*
 * Captures every argument of BookReaderKt.BookReader, plus the caller's changed and default masks,
 * so that the reader can be drawn again later with only a Composer. invoke unboxes and drops its
 * second argument. It then forwards the thirteen captured values in the order the constructor
 * received them, followed by the composer and the two masks.
 */
package app.ebook.reader;

import base.Unit;
import functions.Consumer1;
import functions.ContentSlot;
import functions.Function2;
import li.yapp.sdk.core.presentation.util.DataLoadingState;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData;
import modifiers.ModifierBuilder;
import runtime.Composer;
import runtime.ComposerKt;

// Recomposes BookReader with the captured arguments.
public final class BookReaderContent implements Function2 {
    public final ModifierBuilder $this_Column;
    public final BookPagesData $data;
    public final DataLoadingState $thumbnailsState;
    public final int $startIndex;
    public final boolean $isTwinPageMode;
    public final ThumbnailViewData $thumbnails;
    public final ContentSlot $onBack;
    public final ContentSlot $onPageChanged;
    public final ContentSlot $onReady;
    public final Consumer1 $onSelected;
    public final ContentSlot $onClose;
    /**
     * Changed mask from the original call. Bit 1 is ORed into it on each invoke.
     */
    public final int $$changed;
    /**
     * Default-argument mask. Unlike $$changed, it is forwarded exactly as captured.
     */
    public final int $$default;

    public BookReaderContent(ModifierBuilder modifierBuilder, BookPagesData bookPagesData, DataLoadingState dataLoadingState, int i10, boolean z, ThumbnailViewData thumbnailViewData, ContentSlot contentSlot, ContentSlot contentSlot2, ContentSlot contentSlot3, Consumer1 consumer1, ContentSlot contentSlot4, int i11, int i12) {
        this.$this_Column = modifierBuilder;
        this.$data = bookPagesData;
        this.$thumbnailsState = dataLoadingState;
        this.$startIndex = i10;
        this.$isTwinPageMode = z;
        this.$thumbnails = thumbnailViewData;
        this.$onBack = contentSlot;
        this.$onPageChanged = contentSlot2;
        this.$onReady = contentSlot3;
        this.$onSelected = consumer1;
        this.$onClose = contentSlot4;
        this.$$changed = i11;
        this.$$default = i12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a $$changed of 4 becomes 5 before it goes through updateChangedFlags.
        int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
        int iUpdateChangedFlags2 = this.$$default;
        // The argument order here must stay in step with the constructor. Swapping two ContentSlot
        // callbacks, such as $onBack and $onClose, would still compile but would route each event
        // to the other handler.
        BookReaderKt.BookReader(this.$this_Column, this.$data, this.$thumbnailsState, this.$startIndex, this.$isTwinPageMode, this.$thumbnails, this.$onBack, this.$onPageChanged, this.$onReady, this.$onSelected, this.$onClose, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
