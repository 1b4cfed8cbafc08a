/*
 * Draws the body for one screen type inside the scaffold padding. Ordinal 0 draws BookReader, fed
 * by the view model's download state and thumbnail data, which are collected as Compose state, and
 * by the shared listState as the current page. Ordinal 1 draws an image list or a PDF list, chosen
 * by the class of the loaded page data. In both lists a page click goes through
 * ShowReaderScreenAction, which writes the clicked index into the same listState and switches the
 * screen, so the reader then opens at that page. Each branch sits inside replaceable groups with
 * fixed keys.
 */
package app.ebook.reader;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.core.presentation.util.DataLoadingState;
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData;
import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final /* synthetic */ class BookReaderTypeContent implements Function3 {
    public final BookReaderViewModel viewModel;
    public final PaddingValues padding;
    public final BookReaderViewModel.State.Loaded loadedState;
    /**
     * Int state shared by both screens: the reader branch reads it as the current page, and the
     * list click handlers write it.
     */
    public final MutableIntState listState;
    /**
     * Its value must be a non-null Boolean, because the reader branch unboxes it.
     */
    public final State flagState;
    public final CoroutineScope coroutineScope;
    public final Function0 onFinish;

    public BookReaderTypeContent(BookReaderViewModel viewModel, PaddingValues padding, BookReaderViewModel.State.Loaded loadedState, MutableIntState listState, State flagState, CoroutineScope coroutineScope, Function0 onFinish) {
        this.viewModel = viewModel;
        this.padding = padding;
        this.loadedState = loadedState;
        this.listState = listState;
        this.flagState = flagState;
        this.coroutineScope = coroutineScope;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke(Object typeArg, Object composerArg, Object changedArg) {
        BookReaderScreenType type = (BookReaderScreenType) typeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A null type is rejected with an exception.
        Intrinsics.checkNotNullParameter(type, "type");
        // Bits 2 and 4 hold the type's flag. changed & 91 equal to 18, together with getSkipping()
        // being true, skips all drawing.
        if ((changed & 14) == 0) {
            // Fills the type's flag bits when the caller left them unset, as the scaffold content
            // does. It sets 4 when the composer reports a different type and 2 when it is the
            // same.
            changed |= ((ComposerImpl) composer).changed(type) ? 4 : 2;
        }
        if ((changed & 91) != 18 || !((ComposerImpl) composer).getSkipping()) {
            // Dispatch is by ordinal, so the order of the BookReaderScreenType constants decides
            // the branch. Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
            int i = type.ordinal();
            if (i == 0) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Every startReplaceableGroup(key) call below is matched by an endReplaceableGroup() on
                // each path, including the inner ones. Adding a branch without its closing
                // endReplaceableGroup() unbalances them.
                composerImpl.startReplaceableGroup(-1060954196);
                // collectAsState subscribes to the view model's state, so a new download state or
                // thumbnail value recomposes this branch.
                State downloadState = SnapshotStateKt.collectAsState(this.viewModel.getDownloadState(), null, composerImpl, 8, 1);
                State thumbnailState = SnapshotStateKt.collectAsState(this.viewModel.getThumbnailViewData(), null, composerImpl, 8, 1);
                // fillMaxSize comes before padding, so the content takes the whole area and is
                // then inset by the scaffold's padding.
                Modifier modifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), this.padding);
                BookPagesData pageData = this.loadedState.getPageData();
                DataLoadingState dataLoadingState = (DataLoadingState) downloadState.getValue();
                // Reading the int value during composition makes this branch recompose whenever
                // listState changes.
                int currentPage = this.listState.getIntValue();
                // Unboxing fails with NullPointerException if flagState holds null.
                boolean flag = (Boolean) this.flagState.getValue();
                ThumbnailViewData thumbnailViewData = (ThumbnailViewData) thumbnailState.getValue();
                // Bound references to the view model's downloadFileToLocal and resetDownloadState,
                // built anew on each pass.
                ActionFunctionReference downloadAction = new ActionFunctionReference(0, this.viewModel, BookReaderViewModel.class, "downloadFileToLocal", "downloadFileToLocal()V", 0, 1);
                ActionFunctionReference resetAction = new ActionFunctionReference(0, this.viewModel, BookReaderViewModel.class, "resetDownloadState", "resetDownloadState()V", 0, 2);
                BookScreenUpdateLambda bookScreenUpdateLambda = new BookScreenUpdateLambda(this.viewModel, 0);
                composerImpl.startReplaceableGroup(-1142565008);
                // changed(listState) compares against the object stored at this slot. It reports a
                // change only when a different state object is passed, not when the state's int
                // value moves.
                boolean listStateChanged = composerImpl.changed(this.listState);
                Object rememberedValue = composerImpl.rememberedValue();
                // The callback is reused across calls. It is rebuilt only when changed(listState)
                // reports a change or rememberedValue() returns the Composer.Empty marker, and is then
                // stored.
                if (listStateChanged || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ScrollOffsetCallback(this.listState, 2);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                composerImpl.endReplaceableGroup();
                // A new BookReaderLaunchAction is made on each pass, unlike the remembered scroll
                // callback.
                BookReaderKt.BookReader(modifier, pageData, dataLoadingState, currentPage, flag, thumbnailViewData, downloadAction, resetAction, bookScreenUpdateLambda, (Function1) rememberedValue, new BookReaderLaunchAction(this.coroutineScope, this.viewModel, this.onFinish, this.listState), composerImpl, 0, 0);
                composerImpl.endReplaceableGroup();
            } else {
                if (i != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                ComposerImpl listComposer = (ComposerImpl) composer;
                listComposer.startReplaceableGroup(-1059114997);
                // Only BookImageListPagesData and BookPdfPagesData are handled; any other page
                // data type throws NoWhenBranchMatchedException.
                BookPagesData listPageData = this.loadedState.getPageData();
                if (listPageData instanceof BookImageListPagesData) {
                    listComposer.startReplaceableGroup(-1059039295);
                    Modifier imageListModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), this.padding);
                    // A click in this list sets listState to the clicked index and switches the
                    // view model to READER, through ShowReaderScreenAction.
                    BookListKt.ImageBookList(imageListModifier, this.loadedState, new ShowReaderScreenAction(this.viewModel, this.listState, 0), new BookScreenUpdateLambda(this.viewModel, 1), listComposer, 0);
                    listComposer.endReplaceableGroup();
                } else {
                    if (!(listPageData instanceof BookPdfPagesData)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    listComposer.startReplaceableGroup(-1057880174);
                    // The PDF list takes its pages from the view model, not from the loaded page
                    // data.
                    PdfPages listPdfPages = this.viewModel.getListPdfPages();
                    // When getListPdfPages is null, nothing is drawn, but the group is still
                    // closed with endReplaceableGroup().
                    if (listPdfPages != null) {
                        Modifier pdfListModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), this.padding);
                        BookListKt.PdfBookList(pdfListModifier, this.loadedState, listPdfPages, new ShowReaderScreenAction(this.viewModel, this.listState, 1), new BookScreenUpdateLambda(this.viewModel, 2), listComposer, 512);
                    }
                    listComposer.endReplaceableGroup();
                }
                // Closes the outer list group on both the image path and the PDF path.
                listComposer.endReplaceableGroup();
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
