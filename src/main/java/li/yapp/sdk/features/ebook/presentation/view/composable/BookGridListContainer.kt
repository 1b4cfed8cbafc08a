package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ebook.reader.BookGridItemContent
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

/**
 * All pages of the book in a grid of [BookReaderViewModel.State.Loaded.listGridCount] columns,
 * each cell drawn by [itemContent] at the first page's aspect ratio. Tapping a cell reports its
 * 0-based page index through [onItemClick]; the close button calls [onCloseClick].
 */
@Composable
internal fun BookGridListContainer(
    modifier: Modifier,
    state: BookReaderViewModel.State.Loaded,
    onItemClick: (Int) -> Unit,
    onCloseClick: () -> Unit,
    itemContent: @Composable (state: BookReaderViewModel.State.Loaded, index: Int) -> Unit,
) {
    val pageCount = state.pageData.pageCount
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFF333333))
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(state.listGridCount),
            modifier = Modifier.fillMaxSize(),
            // The top padding keeps the first row clear of the close button.
            contentPadding = PaddingValues(start = 8.dp, top = 56.dp, end = 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(pageCount) { index ->
                // A composable lambda is a Function4 (state, index, composer, changed) on the JVM.
                @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                val content = itemContent as Function4<Any?, Any?, Any?, Any?, Any?>
                BookGridItemContent(state, onItemClick, content).invoke(this, index, currentComposer, 0)
            }
        }
        Box(
            modifier = Modifier
                .padding(top = 12.dp, end = 12.dp)
                .align(Alignment.TopEnd)
        ) {
            FullscreenCloseButton(onClose = onCloseClick)
        }
    }
}

/**
 * One cell of the page grid: the page at [aspectRatio] (width / height) over its page number,
 * "3/10" for index 2 of 10 pages.
 */
@Composable
internal fun BookGridItem(
    index: Int,
    pageCount: Int,
    aspectRatio: Float,
    onPageClick: (Int) -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.clickable { onPageClick(index) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
        ) {
            content()
        }
        Text(
            text = "${index + 1}/$pageCount",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }
}
