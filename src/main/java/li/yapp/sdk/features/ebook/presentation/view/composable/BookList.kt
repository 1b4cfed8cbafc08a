/*
 * Draws the page grid of an ebook reader for two kinds of page data: pages loaded from image URLs
 * and pages rendered from a PDF. Each entry point checks the type of the loaded state's page data
 * and draws nothing if it does not match. It then gives BookGridListContainer a click handler,
 * which wraps the tapped index in a PageClicked event, and a renderer for each index. PDF pages
 * measure their box and then ask the page for a bitmap at that pixel size.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

@Composable
internal fun ImageBookList(
    modifier: Modifier,
    state: BookReaderViewModel.State.Loaded,
    onSelected: (BookReaderViewModel.Event) -> Unit,
    finish: () -> Unit,
) {
    // A safe cast: if the state holds any other page data type, the composable returns and draws
    // nothing.
    val images = state.pageData as? BookImageListPagesData ?: return
    val onCloseClick = { finish() }
    BackHandler(enabled = false, onBack = onCloseClick)
    // Forwards the grid index unchanged, so index 0 becomes PageClicked(0).
    val onImageClick = { index: Int ->
        onSelected(BookReaderViewModel.Event.PageClicked(index))
    }
    BookGridListContainer(
        modifier = modifier,
        state = state,
        onItemClick = onImageClick,
        onCloseClick = finish
    ) { imageState, index ->
        ImagePage(data = images.pageData[index], index = index)
    }
}

@Composable
internal fun PdfBookList(
    modifier: Modifier,
    state: BookReaderViewModel.State.Loaded,
    pdfPages: PdfPages,
    onSelected: (BookReaderViewModel.Event) -> Unit,
    finish: () -> Unit,
) {
    // Same type guard as the image list, but pages are read from the separate pdfPages argument,
    // so each index the grid passes must be valid for pdfPages.pages.
    if (state.pageData !is BookPdfPagesData) return
    val onCloseClick = { finish() }
    BackHandler(enabled = false, onBack = onCloseClick)
    val onImageClick = { index: Int ->
        onSelected(BookReaderViewModel.Event.PageClicked(index))
    }
    BookGridListContainer(
        modifier = modifier,
        state = state,
        onItemClick = onImageClick,
        onCloseClick = finish
    ) { _, index ->
        val page = pdfPages.pages[index]
        // Each page carries its own aspect ratio, so pages of different shapes keep their
        // proportions in the grid.
        PdfPage(page = page, aspectRatio = page.aspectRatio)
    }
}

@Composable
private fun ImagePage(
    data: BookImageListPagesData.PageData,
    index: Int,
) {
    val url = data.imageUrl
    // The URL serves as both the memory and the disk cache key. Size.ORIGINAL requests the
    // full-resolution image, which is then fitted to the slot.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .size(Size.ORIGINAL)
            .memoryCacheKey(url)
            .diskCacheKey(url)
            .diskCachePolicy(CachePolicy.ENABLED)
            .scale(Scale.FIT)
            .build()
    )

    // Only the success and loading states draw anything. Empty and error leave the cell blank.
    when (painter.state) {
        is AsyncImagePainter.State.Success -> {
            // The description numbers pages from one, so index 0 is read as page 1.
            Image(
                painter = painter,
                contentDescription = "ページ${index + 1}の画像",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        is AsyncImagePainter.State.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.LightGray,
                    size = LoadingIndicatorSize.FullScreen
                )
            }
        }
        is AsyncImagePainter.State.Empty -> {}
        is AsyncImagePainter.State.Error -> {}
    }
}

@Composable
fun PdfPage(
    page: PdfPages.Page,
    aspectRatio: Float,
) {
    // Both dimensions start at 0, so the first bitmap request is made before layout has measured
    // the box.
    var width by remember { mutableIntStateOf(0) }
    var height by remember { mutableIntStateOf(0) }
    // Called again on every recomposition with the current width and height. The null initial
    // value shows the loading screen until the flow emits a bitmap.
    val bitmap by page.bitmap(
        width = width,
        height = height
    ).collectAsState(initial = null)
    val imageBitmap = bitmap?.asImageBitmap()

    // fillMaxSize followed by aspectRatio keeps the box within the available space at the page's
    // ratio. For example, a ratio of 0.5 in a 1000×1000 slot gives a 500×1000 box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(aspectRatio)
            .onSizeChanged {
                // Storing the measured size in state triggers recomposition, which requests the
                // bitmap again at the real pixel size.
                width = it.width
                height = it.height
            }
    ) {
        if (imageBitmap == null) {
            // ビットマップがまだ用意できない場合はローディング画面をだす
            LoadingScreen(type = LoadingScreenType.FullScreen)
        } else {
            // The inner box centres the bitmap, and ContentScale.Fit keeps the whole page visible.
            Box(modifier = Modifier.fillMaxSize()) {
                Image(
                    bitmap = imageBitmap,
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
