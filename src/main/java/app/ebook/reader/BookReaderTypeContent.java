package app.ebook.reader;

import li.yapp.sdk.core.presentation.util.DataLoadingState;
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData;
import li.yapp.sdk.features.ebook.domain.entity.PdfPages;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookListKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * Picks the screen for the given type. Ordinal 0 shows the single-page reader, and ordinal 1 shows
 * the page list.
 */
public final /* synthetic */ class BookReaderTypeContent implements sa.o_2 {
    public final BookReaderViewModel viewModel;
    public final X.U_2 padding;
    public final BookReaderViewModel.State.Loaded loadedState;
    public final k0.V_2 listState;
    public final k0.Q0_2 flagState;
    public final Pb.c_2 coroutineScope;
    public final sa.a_2 onFinish;

    public BookReaderTypeContent(BookReaderViewModel viewModel, X.U_2 padding, BookReaderViewModel.State.Loaded loadedState, k0.V_2 listState, k0.Q0_2 flagState, Pb.c_2 coroutineScope, sa.a_2 onFinish) {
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
        k0.m_2 composer = (k0.m_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        ta.l_2.e(type, "type");
        // Bits 2 and 4 hold the type's flag. changed & 91 equal to 18, together with z() being
        // true, skips all drawing.
        if ((changed & 14) == 0) {
            changed |= ((k0.q_2) composer).f(type) ? 4 : 2;
        }
        if ((changed & 91) != 18 || !((k0.q_2) composer).z()) {
            // Any ordinal other than 0 or 1 throws instead of drawing nothing.
            int i = type.ordinal();
            if (i == 0) {
                k0.q_2 composerImpl = (k0.q_2) composer;
                // Every U(key) call below is matched by a q(false) on each path, including the
                // inner ones. Adding a branch without its closing q(false) unbalances them.
                composerImpl.U(-1060954196);
                // Both values are re-read on each call, so download and thumbnail changes reach
                // BookReader.
                k0.Q0_2 downloadState = k0.d_2.w(this.viewModel.getDownloadState(), null, composerImpl, 8, 1);
                k0.Q0_2 thumbnailState = k0.d_2.w(this.viewModel.getThumbnailViewData(), null, composerImpl, 8, 1);
                x0.o_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, this.padding);
                BookPagesData pageData = this.loadedState.getPageData();
                DataLoadingState dataLoadingState = (DataLoadingState) downloadState.getValue();
                int currentPage = BookReaderScreenKt.bookReaderScreenLambda11(this.listState);
                boolean flag = BookReaderScreenKt.bookReaderScreenLambda3(this.flagState);
                ThumbnailViewData thumbnailViewData = (ThumbnailViewData) thumbnailState.getValue();
                // The two references differ only in the target method and the trailing 1 or 2.
                ActionFunctionReference downloadAction = new ActionFunctionReference(0, this.viewModel, BookReaderViewModel.class, "downloadFileToLocal", "downloadFileToLocal()V", 0, 1);
                ActionFunctionReference resetAction = new ActionFunctionReference(0, this.viewModel, BookReaderViewModel.class, "resetDownloadState", "resetDownloadState()V", 0, 2);
                BookScreenUpdateLambda bookScreenUpdateLambda = new BookScreenUpdateLambda(this.viewModel, 0);
                composerImpl.U(-1142565008);
                boolean listStateChanged = composerImpl.f(this.listState);
                Object rememberedValue = composerImpl.J();
                // The callback is reused across calls. It is rebuilt only when f(listState)
                // reports a change or J() returns the k0.l_2.a marker, and then stored with e0.
                if (listStateChanged || rememberedValue == k0.l_2.a) {
                    rememberedValue = new ScrollOffsetCallback(this.listState, 2);
                    composerImpl.e0(rememberedValue);
                }
                composerImpl.q(false);
                // A new BookReaderLaunchAction is built on every call and shares the same
                // listState that the callback above reads.
                BookReaderKt.BookReader(modifier, pageData, dataLoadingState, currentPage, flag, thumbnailViewData, downloadAction, resetAction, bookScreenUpdateLambda, (sa.k_2) rememberedValue, new BookReaderLaunchAction(this.coroutineScope, this.viewModel, this.onFinish, this.listState), composerImpl, 0, 0);
                composerImpl.q(false);
            } else {
                if (i != 1) {
                    throw app.anim.U_2.c(-1142602345, (k0.q_2) composer, false);
                }
                k0.q_2 listComposer = (k0.q_2) composer;
                listComposer.U(-1059114997);
                BookPagesData listPageData = this.loadedState.getPageData();
                // Only image-list and PDF page data are handled. Any other BookPagesData type
                // throws below.
                if (listPageData instanceof BookImageListPagesData) {
                    listComposer.U(-1059039295);
                    x0.o_2 imageListModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, this.padding);
                    BookListKt.ImageBookList(imageListModifier, this.loadedState, new ShowReaderScreenAction(this.viewModel, this.listState, 0), new BookScreenUpdateLambda(this.viewModel, 1), listComposer, 0);
                    listComposer.q(false);
                } else {
                    if (!(listPageData instanceof BookPdfPagesData)) {
                        throw app.anim.U_2.c(-1142542633, listComposer, false);
                    }
                    listComposer.U(-1057880174);
                    PdfPages listPdfPages = this.viewModel.getListPdfPages();
                    // When getListPdfPages is null, nothing is drawn, but the group is still
                    // closed with q(false).
                    if (listPdfPages != null) {
                        x0.o_2 pdfListModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, this.padding);
                        // Unlike the image list's 0, the PDF list receives flags of 512.
                        BookListKt.PdfBookList(pdfListModifier, this.loadedState, listPdfPages, new ShowReaderScreenAction(this.viewModel, this.listState, 1), new BookScreenUpdateLambda(this.viewModel, 2), listComposer, 512);
                    }
                    listComposer.q(false);
                }
                listComposer.q(false);
            }
        } else {
            ((k0.q_2) composer).O();
        }
        return fa.q_2.a;
    }
}
