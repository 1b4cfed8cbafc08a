/*
 * Renders one cell of a lazy grid of book pages, as a Compose item-content function that receives
 * the grid scope, the item index, the composer and change flags. It reads the page count and the
 * first image's aspect ratio from the captured loaded state. It wraps the caller's item content,
 * the state and the index in a remembered composable lambda. It hands all of these to BookGridItem
 * together with the page-click callback, and it skips the cell when the composer reports that
 * nothing changed.
 */
package app.ebook.reader;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookGridListContainerKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class BookGridItemContent implements Function4 {
    public final BookReaderViewModel.State.Loaded loadedState;
    public final Function4 itemContent;
    public final Function1 onPageClick;

    public BookGridItemContent(BookReaderViewModel.State.Loaded loaded, Function1 onPageClick, Function4 itemContent) {
        this.loadedState = loaded;
        this.onPageClick = onPageClick;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) scope;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        Intrinsics.checkNotNullParameter(lazyGridItemScope, "$this$items");
        // Mark whether the item index differs from the previous composition
        if ((changed & 112) == 0) {
            // With changed equal to 0, an index that differs from the last composition gives dirty
            // 32 and an equal one gives 16; when any bit in 112 is already set, the caller's flags
            // are used as given.
            dirty = changed | (((ComposerImpl) composer).changed(index) ? 32 : 16);
        } else {
            dirty = changed;
        }
        // Nothing changed: skip recomposition of this item
        if ((dirty & 721) == 144 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        BookReaderViewModel.State.Loaded loaded = this.loadedState;
        int pageCount = loaded.getPageData().getPageCount();
        float firstImageAspectRatio = loaded.getFirstImageAspectRatio();
        // The lambda is remembered under a fixed key, so the wrapper keeps its identity across
        // recompositions, and it captures the index so the inner content draws the matching page.
        ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-136836836, true, new LoadedStateContent(this.itemContent, this.loadedState, index), composer, 54);
        // (dirty >> 3) & 14 moves the index's change bits down into the first-parameter slot, so
        // dirty 32 gives 4 and dirty 16 gives 2; 24576 is ORed in as fixed flags.
        BookGridListContainerKt.BookGridItem(index, pageCount, firstImageAspectRatio, this.onPageClick, (Function2) content, composer, ((dirty >> 3) & 14) | 24576);
        return Unit.INSTANCE;
    }
}
