/*
 * Re-runs ImageBookList with the modifier, loaded state and two callbacks captured at
 * construction. Both variant branches make the identical call and pass the stored changed flags,
 * ORed with 1, through k0.d_2.X. The incoming changedObj is only cast and converted.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class BookListLambda implements sa.n_2 {

    /**
     * These are the flags from the original call. Because the OR with 1 is applied to a local
     * result on each invoke, the stored field itself never changes.
     */
    public final int changed;
    public final int variant;
    public final sa.k_2 onItemClick;
    public final sa.a_2 onAction;
    public final x0.o_2 modifier;
    public final BookReaderViewModel.State.Loaded state;

    public BookListLambda(x0.o_2 modifier, BookReaderViewModel.State.Loaded state, sa.k_2 onItemClick, sa.a_2 onAction, int changed, int variant) {
        this.modifier = modifier;
        this.state = state;
        this.onItemClick = onItemClick;
        this.onAction = onAction;
        this.changed = changed;
        this.variant = variant;
    }

    /**
     * Every variant value, including 0, leads to the same ImageBookList call with the same
     * arguments.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                k0.m_2 composer = (k0.m_2) composerObj;
                ((Integer) changedObj).intValue();
                BookListKt.ImageBookList(this.modifier, this.state, (sa.k_2) this.onItemClick, (sa.a_2) this.onAction, composer, k0.d_2.X(this.changed | 1));
                return fa.q_2.a;
            default:
                k0.m_2 composer2 = (k0.m_2) composerObj;
                ((Integer) changedObj).intValue();
                BookListKt.ImageBookList(this.modifier, this.state, (sa.k_2) this.onItemClick, (sa.a_2) this.onAction, composer2, k0.d_2.X(this.changed | 1));
                return fa.q_2.a;
        }
    }
}
