package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookGridListContainerKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * Each cell gets the page count and first-image aspect ratio from the one captured loaded state,
 * so every cell in the grid shares them.
 */
public final class BookGridItemContent implements sa.p_2 {
    public final BookReaderViewModel.State.Loaded loadedState;
    public final sa.p_2 itemContent;
    public final sa.k_2 onPageClick;

    public BookGridItemContent(BookReaderViewModel.State.Loaded loaded, sa.k_2 onPageClick, sa.p_2 itemContent) {
        this.loadedState = loaded;
        this.onPageClick = onPageClick;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        Z.l_2 lazyGridItemScope = (Z.l_2) scope;
        int index = ((Number) indexArg).intValue();
        k0.m_2 composer = (k0.m_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        ta.l_2.e(lazyGridItemScope, "$this$items");
        // Mark whether the item index differs from the previous composition
        if ((changed & 112) == 0) {
            dirty = changed | (((k0.q_2) composer).d(index) ? 32 : 16);
        } else {
            dirty = changed;
        }
        // Nothing changed: skip recomposition of this item
        if ((dirty & 721) == 144 && ((k0.q_2) composer).z()) {
            ((k0.q_2) composer).O();
            return fa.q_2.a;
        }
        BookReaderViewModel.State.Loaded loaded = this.loadedState;
        int pageCount = loaded.getPageData().getPageCount();
        float firstImageAspectRatio = loaded.getFirstImageAspectRatio();
        // Built on every call, so the wrapped content captures the index of this invocation rather
        // than one cached from an earlier call.
        s0.a_2 content = s0.b_2.c(-136836836, new LoadedStateContent(this.itemContent, this.loadedState, index), composer);
        // Passes dirty shifted right by three and masked with 14, ORed with 24576. For example,
        // dirty 32 gives 4 and dirty 16 gives 2.
        BookGridListContainerKt.BookGridItem(index, pageCount, firstImageAspectRatio, this.onPageClick, content, composer, ((dirty >> 3) & 14) | 24576, 0);
        return fa.q_2.a;
    }
}
