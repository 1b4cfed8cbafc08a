/*
 * Holds the arguments of a BooksBookContents call and replays it. invoke passes the stored page
 * data, page state, state-change callback, and previous, next and slide handlers, with the
 * composer it receives, to BookReaderContainerKt.BooksBookContents.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class BookReaderLayoutLambda implements sa.n_2 {
    public final int $changed;
    public final sa.a_2 $onNext;
    public final sa.a_2 $onPrev;
    public final sa.q_2 $onSlide;
    public final BookPagesData $data;
    public final BookReaderPageState $state;
    public final sa.k_2 $onStateChange;

    public BookReaderLayoutLambda(BookPagesData bookPagesData, BookReaderPageState bookReaderPageState, sa.k_2 onStateChange, sa.a_2 onPrev, sa.a_2 onNext, sa.q_2 onSlide, int changed) {
        this.$data = bookPagesData;
        this.$state = bookReaderPageState;
        this.$onStateChange = onStateChange;
        this.$onPrev = onPrev;
        this.$onNext = onNext;
        this.$onSlide = onSlide;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.m_2 composer = (k0.m_2) obj;
        ((Integer) obj2).intValue();
        // Data comes before state here, unlike the DocumentBookContents call. $changed is ORed
        // with 1 and passed through k0.d_2.X.
        BookReaderContainerKt.BooksBookContents(this.$data, this.$state, this.$onStateChange, this.$onPrev, this.$onNext, this.$onSlide, composer, k0.d_2.X(this.$changed | 1));
        return fa.q_2.a;
    }
}
