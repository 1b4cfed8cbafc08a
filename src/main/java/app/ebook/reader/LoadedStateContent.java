package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * Adapts a four-argument composable to a two-argument call. It always passes loadedState, index
 * and a changed value of 0.
 */
public final class LoadedStateContent implements sa.n_2 {
    public final sa.p_2 composable;
    public final BookReaderViewModel.State.Loaded loadedState;
    public final int index;

    public LoadedStateContent(sa.p_2 composable, BookReaderViewModel.State.Loaded loadedState, int index) {
        this.composable = composable;
        this.loadedState = loadedState;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        k0.m_2 composer = (k0.m_2) o;
        k0.q_2 skipComposer;
        // The body is skipped only when the flags masked with 0xb equal 2 and z() is true.
        // Otherwise composable runs.
        if ((((Number) o1).intValue() & 0xb) == 2 && (skipComposer = (k0.q_2) composer).z()) {
            skipComposer.O();
        } else {
            Integer boxedIndex = index;
            Integer changed = 0;
            this.composable.invoke(this.loadedState, boxedIndex, composer, changed);
        }
        return fa.q_2.a;
    }
}
