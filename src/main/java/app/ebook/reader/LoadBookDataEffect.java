/*
 * Coroutine body for an effect that asks the view model to load book data, but only while the
 * screen state held in stateHolder is Prepared. create builds a fresh copy bound to a new
 * continuation. invoke runs that copy's invokeSuspend directly with unit, so the work finishes
 * without suspending.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class LoadBookDataEffect extends la.i_2 implements sa.n_2 {
    public final BookReaderViewModel model;
    public final k0.X_2 stateHolder;

    public LoadBookDataEffect(BookReaderViewModel bookReaderViewModel, k0.X_2 state, ja.d_2 continuation) {
        super(2, continuation);
        this.model = bookReaderViewModel;
        this.stateHolder = state;
    }

    @Override
    public final ja.d_2 create(Object obj, ja.d_2 continuation) {
        return new LoadBookDataEffect(this.model, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadBookDataEffect effect = (LoadBookDataEffect) create((Kb.w_2) scope, (ja.d_2) continuation);
        fa.q_2 unit = fa.q_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ka.a_2 coroutineSuspended = ka.a_2.COROUTINE_SUSPENDED;
        // The resume value goes to r6.w3_2.b before any work is done; the body never suspends, so
        // coroutineSuspended is never returned.
        r6.w3_2.b(obj);
        // Start loading once the reader reports it is prepared
        if (BookReaderScreenKt._access$BookReaderScreen$lambda$16$lambda$0(this.stateHolder) instanceof BookReaderViewModel.State.Prepared) {
            this.model.loadData();
        }
        return fa.q_2.a;
    }
}
