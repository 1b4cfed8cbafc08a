/*
 * Captures every argument of one BookReaderContainer call, including two flag words, and on invoke
 * repeats that exact call with the composer it is given. Nothing is computed here. The stored
 * values go through in the same order the constructor takes them, so the object can be run again
 * later to draw the same container with the same inputs.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;

public final class BookReaderContainerContent implements sa.n_2 {
    /**
     * First flag word from the original call. invoke sets bit 0 on it before passing it on, while
     * $$changed1 is passed without that bit.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ sa.a_2 $onBack;
    public final /* synthetic */ sa.k_2 $onPageChanged;
    public final /* synthetic */ sa.a_2 $onReload;
    public final /* synthetic */ sa.a_2 $onShare;
    public final /* synthetic */ boolean $showFooter;
    public final /* synthetic */ boolean $showHeader;
    public final /* synthetic */ sa.q_2 $thumbnailView;
    public final /* synthetic */ x0.o_2 $modifier;
    public final /* synthetic */ BookPagesData $pageData;
    public final /* synthetic */ BookReaderPageState $pageState;
    public final /* synthetic */ sa.o_2 $topBarActions;
    public final /* synthetic */ sa.o_2 $bottomBarActions;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public BookReaderContainerContent(x0.o_2 modifier, BookPagesData pageData, BookReaderPageState pageState, boolean showHeader, boolean showFooter, sa.k_2 onPageChanged, sa.a_2 onBack, sa.a_2 onReload, sa.a_2 onShare, sa.q_2 thumbnailView, sa.o_2 topBarActions, sa.o_2 bottomBarActions, int changed, int changed1) {
        this.$modifier = modifier;
        this.$pageData = pageData;
        this.$pageState = pageState;
        this.$showHeader = showHeader;
        this.$showFooter = showFooter;
        this.$onPageChanged = onPageChanged;
        this.$onBack = onBack;
        this.$onReload = onReload;
        this.$onShare = onShare;
        this.$thumbnailView = thumbnailView;
        this.$topBarActions = topBarActions;
        this.$bottomBarActions = bottomBarActions;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A composer of any other type fails here with ClassCastException.
        k0.m_2 composer = (k0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flag argument is unboxed but ignored; only the stored flag words reach
        // BookReaderContainer.
        BookReaderContainerKt.BookReaderContainer(this.$modifier, this.$pageData, this.$pageState, this.$showHeader, this.$showFooter, this.$onPageChanged, this.$onBack, this.$onReload, this.$onShare, this.$thumbnailView, this.$topBarActions, this.$bottomBarActions, composer, k0.d_2.X(this.$$changed | 1), k0.d_2.X(this.$$changed1));
        return fa.q_2.a;
    }
}
