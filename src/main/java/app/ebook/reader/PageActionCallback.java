/*
 * Callback that ignores its argument, runs the captured action, and then sets the captured zoom to
 * 1. The write goes through the book-view accessor for kind 0 and through the document-view
 * accessor for every other kind.
 */
package app.ebook.reader;

import base.Unit;
import functions.Consumer1;
import functions.ContentSlot;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import runtime.MutableFloatState;

// Runs the action and resets the zoom of the book view (kind 0) or the document view.
public final class PageActionCallback implements Consumer1 {
    public final int kind;
    public final ContentSlot $onAction;
    public final MutableFloatState $zoomState;

    public PageActionCallback(ContentSlot contentSlot, MutableFloatState mutableFloatState, int i10) {
        this.kind = i10;
        this.$onAction = contentSlot;
        this.$zoomState = mutableFloatState;
    }

    @Override
    public final Object invoke(Object it) {
        // The action always runs before the reset, so code inside it still sees the zoom value
        // from before the reset.
        switch (this.kind) {
            case 0:
                this.$onAction.invoke();
                BookReaderContainerKt._access$BooksBookContents$lambda$42(this.$zoomState, 1.0f);
                break;
            // Any kind other than 0, not just 1, takes the document-view accessor.
            default:
                this.$onAction.invoke();
                BookReaderContainerKt._access$DocumentBookContents_osbwsH8$lambda$77(this.$zoomState, 1.0f);
                break;
        }
        return Unit.INSTANCE;
    }
}
