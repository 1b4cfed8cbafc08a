package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * Scaffold body for the loaded state. It passes the inner padding down to the per-type content.
 */
public final class BookReaderScaffoldContent implements sa.o_2 {
    public final /* synthetic */ BookReaderViewModel.State.Loaded $loadedState;
    public final /* synthetic */ BookReaderViewModel $viewModel;
    public final /* synthetic */ k0.V_2 $listState;
    public final /* synthetic */ k0.Q0_2 $flagState;
    public final /* synthetic */ Pb.c_2 $coroutineScope;
    public final /* synthetic */ sa.a_2 $onFinish;

    public BookReaderScaffoldContent(BookReaderViewModel.State.Loaded loadedState, BookReaderViewModel bookReaderViewModel, k0.V_2 listState, k0.Q0_2 flagState, Pb.c_2 coroutineScope, sa.a_2 onFinish) {
        this.$loadedState = loadedState;
        this.$viewModel = bookReaderViewModel;
        this.$listState = listState;
        this.$flagState = flagState;
        this.$coroutineScope = coroutineScope;
        this.$onFinish = onFinish;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        X.U_2 innerPadding = (X.U_2) paddingArg;
        k0.m_2 composer = (k0.m_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        ta.l_2.e(innerPadding, "innerPadding");
        // Bits 2 and 4 hold the padding's flag. changed & 91 equal to 18, together with z() being
        // true, skips drawing.
        if ((changed & 14) == 0) {
            changed |= ((k0.q_2) composer).f(innerPadding) ? 4 : 2;
        }
        if ((changed & 91) != 18 || !((k0.q_2) composer).z()) {
            // The screen type is read fresh from $loadedState on each call. BookReaderTypeContent
            // then switches on the type it is invoked with.
            BookReaderScreenType screenType = this.$loadedState.getScreenType();
            // The content lambda is wrapped with the fixed key 234882996. The empty string and the
            // flags 27648 and 6 are passed as they are.
            q6.y6_2.b(screenType, null, null, "", s0.b_2.c(234882996, new BookReaderTypeContent(this.$viewModel, innerPadding, this.$loadedState, this.$listState, this.$flagState, this.$coroutineScope, this.$onFinish), composer), composer, 27648, 6);
        } else {
            ((k0.q_2) composer).O();
        }
        return fa.q_2.a;
    }
}
