package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

/**
 * The loaded reader: the pages one by one ([BookReaderScreenType.READER]) or the page grid
 * ([BookReaderScreenType.GRID_LIST]), cross-faded on a switch. [currentPage] is the page the
 * reader opens at and [onChangePage] keeps it; a page picked in the grid opens the reader there.
 * Closing the reader saves the current page before [finish] runs.
 */
@Composable
internal fun BookReaderScaffoldContent(
    loadedState: BookReaderViewModel.State.Loaded,
    viewModel: BookReaderViewModel,
    currentPage: Int,
    onChangePage: (Int) -> Unit,
    isLandscape: Boolean,
    coroutineScope: CoroutineScope,
    finish: () -> Unit,
) {
    // Read when the reader closes, so the page saved is the last one shown.
    val latestPage by rememberUpdatedState(currentPage)
    Crossfade(targetState = loadedState.screenType, label = "") { screenType ->
        when (screenType) {
            BookReaderScreenType.READER -> {
                val downloadState by viewModel.downloadState.collectAsState()
                val thumbnailData by viewModel.thumbnailViewData.collectAsState()
                BookReader(
                    modifier = Modifier.fillMaxSize(),
                    pageData = loadedState.pageData,
                    downloadState = downloadState,
                    initialPage = currentPage,
                    hasEmbeddedFonts = isLandscape,
                    thumbnailData = thumbnailData,
                    downloadFileToLocal = viewModel::downloadFileToLocal,
                    resetDownloadState = viewModel::resetDownloadState,
                    onClickListIcon = { viewModel.updateScreen(BookReaderScreenType.GRID_LIST) },
                    onChangePage = onChangePage,
                    finish = {
                        coroutineScope.launch {
                            viewModel.savePosition(latestPage)
                            finish()
                        }
                    }
                )
            }
            BookReaderScreenType.GRID_LIST -> {
                val onSelected = { event: BookReaderViewModel.Event ->
                    when (event) {
                        is BookReaderViewModel.Event.PageClicked -> {
                            onChangePage(event.index)
                            viewModel.updateScreen(BookReaderScreenType.READER)
                        }
                    }
                }
                // Closing the grid goes back to the reader, not out of the screen.
                val backToReader = { viewModel.updateScreen(BookReaderScreenType.READER) }
                when (loadedState.pageData) {
                    is BookImageListPagesData -> ImageBookList(
                        Modifier.fillMaxSize(),
                        loadedState,
                        onSelected,
                        backToReader
                    )
                    is BookPdfPagesData -> viewModel.listPdfPages?.let { pdfPages ->
                        PdfBookList(Modifier.fillMaxSize(), loadedState, pdfPages, onSelected, backToReader)
                    }
                }
            }
        }
    }
}
