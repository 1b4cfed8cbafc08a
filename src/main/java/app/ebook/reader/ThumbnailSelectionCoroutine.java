/*
 * A coroutine body that brings $pageCount in line with the selected position of the stored page
 * state. invoke builds a fresh instance through create and runs its body at once. The body has no
 * suspension point, so its effect happens within the invoke call.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookThumbnailKt;

import r6.w3_2;

public final class ThumbnailSelectionCoroutine extends la.i_2 implements sa.n_2 {
    public final BookReaderPageState $state;
    public final k0.V_2 $pageCount;
    public final k0.X_2 $userScrolling;
    public final k0.X_2 $previousCaller;

    public ThumbnailSelectionCoroutine(BookReaderPageState bookReaderPageState, k0.V_2 mutableIntState, k0.X_2 mutableState, k0.X_2 mutableState2, ja.d_2 continuation) {
        super(2, continuation);
        this.$state = bookReaderPageState;
        this.$pageCount = mutableIntState;
        this.$userScrolling = mutableState;
        this.$previousCaller = mutableState2;
    }

    @Override
    public final ja.d_2 create(Object obj, ja.d_2 continuation) {
        // Each run gets its own instance, holding the same captured state objects and the new
        // continuation.
        return new ThumbnailSelectionCoroutine(this.$state, this.$pageCount, this.$userScrolling, this.$previousCaller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThumbnailSelectionCoroutine coroutine = (ThumbnailSelectionCoroutine) create((Kb.w_2) obj, (ja.d_2) obj2);
        fa.q_2 unit = fa.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ka.a_2 suspended = ka.a_2.COROUTINE_SUSPENDED;
        w3_2.b(obj);
        // Sync the thumbnail position with the page selected elsewhere
        if (this.$state.getSelectedPosition() != BookThumbnailKt._access$BookThumbNail$lambda$1(this.$pageCount) - 1) {
            BookThumbnailKt._access$BookThumbNail$lambda$11(this.$userScrolling, false);
            BookThumbnailKt._access$BookThumbNail$lambda$8(this.$previousCaller, this.$state.getLastCaller());
            BookThumbnailKt._access$BookThumbNail$lambda$2(this.$pageCount, this.$state.getSelectedPosition() + 1);
        }
        return fa.q_2.a;
    }
}
