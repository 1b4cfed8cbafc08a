/*
 * Draws a horizontal strip of page thumbnails for the book reader and keeps it in step with the
 * selected page in both directions. BookThumbNail builds a LazyRow with a spacer at each end, so
 * page i sits at list index i + 1. It fills the row with ImageContent for image books or
 * PdfContent for PDF books, and each shows LoadingContent until its picture is ready. A change of
 * the selected page scrolls the row to center that thumbnail, while a drag that comes to rest
 * picks the thumbnail nearest the center and reports it through changePage. Shared position
 * counters stop these two paths from triggering each other.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import android.util.Size
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size as CoilSize
import kotlin.math.abs
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.util.convertPixelToDp
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData

/**
 * selectedPageState.selectedPosition and changePage both use 0-based page indexes, and tapping a
 * thumbnail passes its page index to changePage directly.
 */
@Composable
internal fun BookThumbNail(
    modifier: Modifier = Modifier,
    selectedPageState: BookReaderPageState,
    pageData: BookPagesData,
    thumbnailData: ThumbnailViewData,
    changePage: (Int) -> Unit
) {
    val elementSize = 80.dp
    val padding = 8.dp
    val paddingPx = padding.convertDpToPixel().toInt()
    // Thumbnail height is 80dp scaled by thumbnailData.scale, so scale 1.5 gives 120dp, and every
    // image and PDF thumbnail uses it.
    val defPadding = thumbnailData.scale * elementSize

    // List index of the selected thumbnail, shifted by one for the leading spacer, so page 0 is
    // list index 1.
    val position = remember { mutableIntStateOf(selectedPageState.selectedPosition + 1) }
    // Last index the row was scrolled to or settled on; the scroll effect compares against it so
    // that a position set by the drag handler does not start a second scroll.
    val beforeScrollSelectedPosition = remember { mutableIntStateOf(selectedPageState.selectedPosition + 1) }
    val beforeSelectedPosition = remember { mutableStateOf(BookReaderCaller.INIT) }
    // Gates userScrollEnabled, so the row cannot be dragged until the selection effect has run
    // once.
    val beforeIsThumbnailVisible = remember { mutableStateOf(false) }
    val isThumbnailVisible = remember { mutableStateOf(true) }
    // Measured row width in pixels, 0 until the first onSizeChanged; rememberSaveable keeps it
    // across recreation.
    val listWidth = rememberSaveable { mutableFloatStateOf(0f) }
    // Width in pixels of whichever thumbnail was measured last, used as the width of the item
    // being centered.
    val itemWidth = remember { mutableFloatStateOf(0f) }
    // Scroll offset that puts the selected thumbnail in the middle of the list
    val canvasOffSet = (-(listWidth.floatValue - itemWidth.floatValue + paddingPx) / 2).toInt()
    // With listWidth 1080, itemWidth 200 and paddingPx 24 the offset is -(1080 - 200 + 24) / 2 =
    // -452, and on the first composition both widths are 0, giving -12. rememberLazyListState
    // reads these values only once, so later centering goes through the effects below.
    val listState = rememberLazyListState(selectedPageState.selectedPosition + 1, canvasOffSet)

    val alpha by animateFloatAsState(
        targetValue = if (isThumbnailVisible.value) 1f else 0f,
        label = "thumbnailAlpha"
    )
    val padAlphaStart = thumbnailData.startThumbnailPaddingPx.convertPixelToDp()
    val padAlphaEnd = thumbnailData.endThumbnailPaddingPx.convertPixelToDp()

    // Runs on each change of the outer selection and maps it to a list index, and the position
    // effect below then scrolls to it.
    LaunchedEffect(selectedPageState.selectedPosition) {
        position.intValue = selectedPageState.selectedPosition + 1
        if (beforeSelectedPosition.value == BookReaderCaller.INIT) {
            beforeIsThumbnailVisible.value = true
        }
    }

    // Scrolls only when position differs from the last scrolled index and records it before
    // animating. It reads the current measured widths rather than canvasOffSet from composition.
    LaunchedEffect(position.intValue) {
        if (position.intValue != beforeScrollSelectedPosition.intValue) {
            beforeScrollSelectedPosition.intValue = position.intValue
            listState.animateScrollToItem(
                position.intValue,
                (-(listWidth.floatValue - itemWidth.floatValue + paddingPx) / 2).toInt()
            )
        }
    }

    // Keyed on listState, so it starts once per state object and reacts each time scrolling stops.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }.collect { isScrolling ->
            if (!isScrolling) {
                val center = listWidth.floatValue / 2
                // Index 0 and lastIndex are the spacers, so only the page items between them can
                // be picked.
                val lastIndex = listState.layoutInfo.totalItemsCount - 1
                val centerItem = listState.layoutInfo.visibleItemsInfo
                    .filter { it.index in 1 until lastIndex }
                    .minByOrNull { abs(it.offset + it.size / 2f - center) } ?: return@collect
                // Setting beforeScrollSelectedPosition along with position stops the position
                // effect from animating to where the row already rests. changePage receives the
                // page index, which is the list index minus one.
                if (centerItem.index != position.intValue) {
                    beforeScrollSelectedPosition.intValue = centerItem.index
                    position.intValue = centerItem.index
                    changePage(centerItem.index - 1)
                }
            }
        }
    }

    // Total height is the thumbnail height plus 26dp, e.g. 146dp at scale 1.5, and the top and
    // bottom padding are taken out of that.
    Box(
        modifier = modifier
            .height(defPadding + 24.dp + 2.dp)
            .padding(top = 16.dp, bottom = padding)
            .fillMaxWidth()
            .onSizeChanged { listWidth.floatValue = it.width.toFloat() }
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .alpha(alpha),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = object : FlingBehavior {
                override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = 0f
            },
            userScrollEnabled = beforeIsThumbnailVisible.value
        ) {
            // This leading spacer takes list index 0, which is why list and page indexes differ by
            // one.
            item { Spacer(modifier = Modifier.width(padAlphaStart)) }
            // Page data of any other type gets no thumbnails, only the two spacers.
            when (pageData) {
                is BookImageListPagesData -> itemsIndexed(pageData.pageData) { index, page ->
                    Box(
                        modifier = Modifier
                            .onSizeChanged { itemWidth.floatValue = it.width.toFloat() }
                            .clickable { changePage(index) }
                    ) {
                        ImageContent(page, index, defPadding)
                    }
                }

                is BookPdfPagesData -> itemsIndexed((thumbnailData.pdfPages ?: pageData.pageData).pages) { index, page ->
                    Box(
                        modifier = Modifier
                            .onSizeChanged { itemWidth.floatValue = it.width.toFloat() }
                            .clickable { changePage(index) }
                    ) {
                        // PDF pages come from thumbnailData.pdfPages when it is set, otherwise
                        // from the book's own page data, and each page's size sets its thumbnail
                        // shape.
                        PdfContent(page, defPadding, page.size)
                    }
                }

                else -> Unit
            }
            // The trailing spacer is lastIndex, which center picking excludes.
            item { Spacer(modifier = Modifier.width(padAlphaEnd)) }
        }
    }
}

/**
 * Shows one image-page thumbnail at the given height, with its width following the page's aspect
 * ratio.
 */
@Composable
private fun ImageContent(
    item: BookImageListPagesData.PageData,
    index: Int,
    elementSize: Dp
) {
    val imageUrl = item.imageUrl
    val width = key(item) {
        // Width keeps the page's aspect ratio, so a 600 x 800 page shown 80dp high is 60dp wide.
        item.width.toFloat() / item.height * elementSize
    }
    val context = LocalContext.current
    // Loads the full-size image and keys both the memory and disk cache by the URL, with disk
    // caching enabled.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .size(CoilSize.ORIGINAL)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .diskCachePolicy(CachePolicy.ENABLED)
        .scale(Scale.FIT)
        .build()
    val painter = rememberAsyncImagePainter(imageRequest)
    // While loading, a spinner holds the same width and height. Empty and Error draw nothing,
    // which leaves this item empty. The content description uses the 1-based page number.
    when (painter.state) {
        is AsyncImagePainter.State.Success -> Image(
            painter = painter,
            contentDescription = "ページ${index + 1}の画像",
            modifier = Modifier
                .width(width)
                .height(elementSize)
                .border(width = 1.dp, color = Color(0xFFAAAAAA)),
            contentScale = ContentScale.Fit
        )

        is AsyncImagePainter.State.Loading -> LoadingContent(elementSize, width)
        is AsyncImagePainter.State.Empty -> Unit
        is AsyncImagePainter.State.Error -> Unit
    }
}

/**
 * Shows one PDF page thumbnail and requests a bitmap sized in pixels to the thumbnail box.
 */
@Composable
private fun PdfContent(
    item: PdfPages.Page,
    elementSize: Dp,
    thumbnailSize: Size
) {
    // thumbnailSize sets the aspect ratio, so a 400 x 600 page shown 80dp high is about 53.3dp
    // wide.
    val width = key(thumbnailSize) {
        thumbnailSize.width.toFloat() / thumbnailSize.height * elementSize
    }
    // The bitmap flow starts as null, so the spinner shows until the first bitmap arrives and
    // again for any null emission.
    val bitmap = item.bitmap(
        width.convertDpToPixel().toInt(),
        elementSize.convertDpToPixel().toInt(), false
    ).collectAsState(initial = null).value
    val image = bitmap?.asImageBitmap()
    if (image == null) {
        LoadingContent(elementSize, width)
    } else {
        Image(
            bitmap = image,
            contentDescription = "",
            modifier = Modifier
                .width(width)
                .height(elementSize)
                .border(width = 1.dp, color = Color(0xFFAAAAAA))
        )
    }
}

/**
 * An empty box of the thumbnail's exact size with a centered spinner, so the row keeps its layout
 * when the picture arrives.
 */
@Composable
private fun LoadingContent(elementSize: Dp, width: Dp) {
    Box(modifier = Modifier.height(elementSize).width(width)) {
        LoadingIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = Color.LightGray,
            size = LoadingIndicatorSize.FullScreen
        )
    }
}
