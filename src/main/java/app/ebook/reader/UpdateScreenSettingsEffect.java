/*
 * Coroutine body for an effect that sends the current screen settings and the captured page index
 * to the view model. create makes a copy bound to a new continuation, and invoke runs that copy's
 * invokeSuspend at once. invokeSuspend reads the setting from settingState through a
 * BookReaderScreen accessor and then calls updateScreenSettings.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class UpdateScreenSettingsEffect extends la.i_2 implements sa.n_2 {
    public final BookReaderViewModel model;
    public final int pageIndex;
    public final k0.Q0_2 settingState;

    public UpdateScreenSettingsEffect(BookReaderViewModel bookReaderViewModel, int pageIndex, k0.Q0_2 settingState, ja.d_2 continuation) {
        super(2, continuation);
        this.model = bookReaderViewModel;
        this.pageIndex = pageIndex;
        this.settingState = settingState;
    }

    @Override
    public final ja.d_2 create(Object obj, ja.d_2 continuation) {
        return new UpdateScreenSettingsEffect(this.model, this.pageIndex, this.settingState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        UpdateScreenSettingsEffect effect = (UpdateScreenSettingsEffect) create((Kb.w_2) scope, (ja.d_2) continuation);
        fa.q_2 unit = fa.q_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ka.a_2 coroutineSuspended = ka.a_2.COROUTINE_SUSPENDED;
        r6.w3_2.b(obj);
        // The setting is read when the effect runs, not when it is built, so it holds the state's
        // value at that moment, while pageIndex stays fixed from construction.
        this.model.updateScreenSettings(BookReaderScreenKt._access$BookReaderScreen$lambda$16$lambda$3(this.settingState), this.pageIndex);
        return fa.q_2.a;
    }
}
