/*
 * Holds the arguments of a DocumentBookContents call and replays it. invoke casts its first
 * argument to the composer type and passes it to BookReaderContainerKt.DocumentBookContents, along
 * with the stored page state, page data, size, state-change callback, and tap, long-tap and slide
 * handlers.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class BookReaderContentLambda implements sa.n_2 {
    public final int $changed;
    public final sa.a_2 $onLongTap;
    public final sa.q_2 $onSlide;
    public final sa.a_2 $onTap;
    public final BookPagesData $data;
    public final float $size;
    public final BookReaderPageState $state;
    public final sa.k_2 $onStateChange;

    public BookReaderContentLambda(BookReaderPageState bookReaderPageState, BookPagesData bookPagesData, float size, sa.k_2 onStateChange, sa.a_2 onTap, sa.a_2 onLongTap, sa.q_2 onSlide, int changed) {
        this.$state = bookReaderPageState;
        this.$data = bookPagesData;
        this.$size = size;
        this.$onStateChange = onStateChange;
        this.$onTap = onTap;
        this.$onLongTap = onLongTap;
        this.$onSlide = onSlide;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.m_2 composer = (k0.m_2) obj;
        ((Integer) obj2).intValue();
        // The stored $changed word is ORed with 1 and then passed through k0.d_2.X. The second
        // invoke argument is unboxed but does not affect the call.
        BookReaderContainerKt.DocumentBookContents(this.$state, this.$data, this.$size, this.$onStateChange, this.$onTap, this.$onLongTap, this.$onSlide, composer, k0.d_2.X(this.$changed | 1));
        return fa.q_2.a;
    }
}
