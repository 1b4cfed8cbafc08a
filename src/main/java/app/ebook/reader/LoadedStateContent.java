/*
 * Adapts a four-argument composable to the two-argument form by binding a loaded reader state and
 * an item index.
 */
package app.ebook.reader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class LoadedStateContent implements Function2 {
    public final Function4 composable;
    public final BookReaderViewModel.State.Loaded loadedState;
    public final int index;

    public LoadedStateContent(Function4 composable, BookReaderViewModel.State.Loaded loadedState, int index) {
        this.composable = composable;
        this.loadedState = loadedState;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The ComposerImpl cast runs only after the mask test passes, because && short-circuits;
        // flags of 3 give 3 & 0xb = 3 and go straight to the composable.
        Composer composer = (Composer) o;
        ComposerImpl skipComposer;
        // The body is skipped only when the flags masked with 0xb equal 2 and getSkipping() is true.
        // Otherwise composable runs.
        if ((((Number) o1).intValue() & 0xb) == 2 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            Integer boxedIndex = index;
            // The composable gets changed flags of 0, so an index of 4 leads to
            // composable.invoke(loadedState, 4, composer, 0).
            Integer changed = 0;
            this.composable.invoke(this.loadedState, boxedIndex, composer, changed);
        }
        return Unit.INSTANCE;
    }
}
