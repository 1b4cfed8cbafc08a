/*
 * On each emitted value, finds the page whose range holds half the value in $wholeScrollOffset and
 * updates shared state from it. The emitted number itself is unboxed but not used. If the matched
 * page is already both current and visible, only the slider flags and caller are set. Otherwise,
 * once $wasSliderUsed$delegate reads true, the current page moves and $onStateChange may receive a
 * new state.
 */
package app.ebook.reader;

import java.util.Iterator;
import java.util.List;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;

public final class SliderPageCollector implements Nb.i_2 {
    public final Y.z_2 $pager;
    public final BookReaderPageState $state;
    public final sa.k_2 $onStateChange;
    public final k0.U_2 $wholeScrollOffset;
    public final k0.V_2 $currentPage$delegate;
    public final k0.V_2 $visiblePage$delegate;
    public final k0.X_2 $wasSliderUsed$delegate;
    public final k0.X_2 $wholeScrolling$delegate;
    public final k0.X_2 $stateCaller$delegate;

    public SliderPageCollector(Y.z_2 pageLayout, BookReaderPageState bookReaderPageState, sa.k_2 consumer1, k0.U_2 mutableFloatState, k0.V_2 mutableIntState, k0.V_2 mutableIntState2, k0.X_2 mutableState, k0.X_2 mutableState2, k0.X_2 mutableState3) {
        this.$pager = pageLayout;
        this.$state = bookReaderPageState;
        this.$onStateChange = consumer1;
        this.$wholeScrollOffset = mutableFloatState;
        this.$currentPage$delegate = mutableIntState;
        this.$visiblePage$delegate = mutableIntState2;
        this.$wasSliderUsed$delegate = mutableState;
        this.$wholeScrolling$delegate = mutableState2;
        this.$stateCaller$delegate = mutableState3;
    }

    @Override
    public final Object emit(Object value, ja.d_2 continuation) {
        ((Number) value).intValue();
        // The range list is read anew on each emit. With an empty list, emit returns without
        // changing any state.
        Object ranges = this.$pager.e().g;
        boolean isEmpty = ((List) ranges).isEmpty();
        fa.q_2 unit = fa.q_2.a;
        if (!isEmpty) {
            // Worked example: an offset of 251 halves to 125.5 and truncates to 125.
            int center = (int) (BookThumbnailKt._access$BookThumbNail$lambda$17(this.$wholeScrollOffset) / 2);
            Iterator it = ((Iterable) ranges).iterator();
            Object match;
            // Find the page whose range contains the center of the scroll offset
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
                Y.r_2 pageRange = (Y.r_2) match;
                int start = pageRange.m;
                // Both ends are inclusive, so a range with m 100 and n 50 matches any center from
                // 100 to 150. When two ranges share an edge, the one listed first wins.
                if (center <= pageRange.n + start && start <= center) {
                    break;
                }
            }
            Y.r_2 pageRange2 = (Y.r_2) match;
            // If no range holds the center, no state changes.
            if (pageRange2 != null) {
                int page = pageRange2.a;
                // Page already current and visible: only flags change. Each flag is written only
                // when it differs, except $wasSliderUsed$delegate, which is set every time.
                if (BookThumbnailKt._access$BookThumbNail$lambda$1(this.$currentPage$delegate) == page && BookThumbnailKt._access$BookThumbNail$lambda$4(this.$visiblePage$delegate) == page) {
                    BookThumbnailKt._access$BookThumbNail$lambda$11(this.$wasSliderUsed$delegate, true);
                    if (!BookThumbnailKt._access$BookThumbNail$lambda$13(this.$wholeScrolling$delegate)) {
                        BookThumbnailKt._access$BookThumbNail$lambda$14(this.$wholeScrolling$delegate, true);
                    }
                    if (BookThumbnailKt._access$BookThumbNail$lambda$7(this.$stateCaller$delegate) != BookReaderCaller.SLIDER) {
                        BookThumbnailKt._access$BookThumbNail$lambda$8(this.$stateCaller$delegate, BookReaderCaller.SLIDER);
                    }
                } else if (BookThumbnailKt._access$BookThumbNail$lambda$10(this.$wasSliderUsed$delegate)) {
                    BookThumbnailKt._access$BookThumbNail$lambda$8(this.$stateCaller$delegate, BookReaderCaller.SLIDER);
                    BookThumbnailKt._access$BookThumbNail$lambda$2(this.$currentPage$delegate, page);
                    // Pages are one higher than positions: page 5 gives position 4. That one value
                    // fills all three position fields of the new state.
                    int position = page - 1;
                    // $onStateChange is skipped when the position already equals the state's
                    // selected position.
                    if (position != this.$state.getSelectedPosition()) {
                        this.$onStateChange.invoke(new BookReaderPageState(position, position, position, BookReaderCaller.SLIDER));
                    }
                }
            }
        }
        return unit;
    }
}
