/*
 * Renders an e-book reader screen whose pages come either from a list of image URLs or from a PDF,
 * inside BookReaderContainer's layout. BookReader keeps the current page in local state, seeded
 * from initialPage, and hands it to the container, thumbnail strip and slider together with a
 * readiness flag derived from the download state. Whenever the container, a thumbnail or the
 * slider picks a page, the pick is written into that shared state and reported through
 * onChangePage, so the three views stay in step. Each page slot is sized to fill the container's
 * constraint along the scroll direction while keeping the page's aspect ratio.
 */
@file:JvmName("BookReaderKt")

package li.yapp.sdk.features.ebook.presentation.view.composable

import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicator
import li.yapp.sdk.core.presentation.view.composable.LoadingIndicatorSize
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.presentation.model.BookReaderCaller
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData

@Composable
internal fun BookReader(
    modifier: Modifier,
    pageData: BookPagesData,
    downloadState: DataLoadingState<Unit>,
    initialPage: Int,
    hasEmbeddedFonts: Boolean,
    thumbnailData: ThumbnailViewData?,
    downloadFileToLocal: () -> Unit,
    resetDownloadState: () -> Unit,
    onClickListIcon: () -> Unit,
    onChangePage: (Int) -> Unit,
    finish: () -> Unit
) {
    // Keyed on downloadState, so each new state object rebuilds the derived flag; only Loaded
    // counts as ready, so Loading and Error both keep the reader not ready.
    val isReadyState = remember(downloadState) {
        derivedStateOf { downloadState is DataLoadingState.Loaded }
    }
    val onBackPressedState = remember(finish) {
        { finish() }
    }
    // Enabled unconditionally, so the system back gesture always goes to finish instead of the
    // default back behaviour.
    BackHandler(true, onBackPressedState)

    val context = LocalContext.current

    // Restarts for each distinct downloadState; only Error shows the toast, and resetDownloadState
    // is called right after it is shown.
    LaunchedEffect(downloadState) {
        if (downloadState is DataLoadingState.Error) {
            Toast.makeText(context, downloadState.message, Toast.LENGTH_SHORT).show()
            resetDownloadState()
        }
    }

    // Remembered without keys, so a different initialPage passed on recomposition is ignored; the
    // current, load and initial pages all start at initialPage with caller INIT.
    var bookReaderPageState by remember {
        mutableStateOf(
            BookReaderPageState(
                currentMemoryPage = initialPage,
                loadMemoryPage = initialPage,
                initialPage = initialPage,
                caller = BookReaderCaller.INIT
            )
        )
    }

    val isReady = isReadyState.value
    // Keyed only on onChangePage; the lambda still sees the latest page state because it reads the
    // delegated state when it runs, not when it is created.
    val onUpdateMemoryState = remember(onChangePage) {
        { memoryPage: Int ->
            bookReaderPageState = bookReaderPageState.copy(currentMemoryPage = memoryPage)
            onChangePage(memoryPage)
        }
    }
    val onFinishState = remember(finish) {
        { finish() }
    }
    // The three trailing lambdas fill the page, thumbnail and slider slots; the page slot draws
    // nothing when pageData is neither an image list nor a PDF.
    BookReaderContainer(
        modifier,
        pageData,
        bookReaderPageState,
        isReady,
        hasEmbeddedFonts,
        onUpdateMemoryState,
        onClickListIcon,
        downloadFileToLocal,
        onFinishState,
        { itemIndex: Int, constraintWidthByDp: Dp, constraintHeightByDp: Dp ->
            if (pageData is BookImageListPagesData) {
                ImageContent(pageData, itemIndex, constraintWidthByDp, constraintHeightByDp)
            } else if (pageData is BookPdfPagesData) {
                PdfContent(pageData, itemIndex, constraintWidthByDp, constraintHeightByDp)
            }
        },
        {
            // Same update as onUpdateMemoryState, written inline, so thumbnail picks also move the
            // slider and the page view.
            BookReaderThumbnails(thumbnailData, pageData, bookReaderPageState) { memoryPage ->
                bookReaderPageState = bookReaderPageState.copy(currentMemoryPage = memoryPage)
                onChangePage(memoryPage)
            }
        },
        {
            BookReaderSeekBar(pageData, bookReaderPageState) { memoryPage ->
                bookReaderPageState = bookReaderPageState.copy(currentMemoryPage = memoryPage)
                onChangePage(memoryPage)
            }
        }
    )
}

@Composable
private fun ImageContent(
    data: BookImageListPagesData,
    itemIndex: Int,
    constraintWidthByDp: Dp,
    constraintHeightByDp: Dp
) {

    // Indexes the list directly, so itemIndex must be below the number of image pages.
    val pageData = data.pageData[itemIndex]
    val imageUrl = pageData.imageUrl

    // Fit the page into the constraint along the scroll direction, keeping its aspect ratio
    val (width, height) = key(pageData) {
        // Horizontal with a 600dp constraint height and an 800x1200 page gives 600 × 800/1200 =
        // 400dp wide; Vertical with a 360dp constraint width and a 1000x1500 page gives 540dp
        // tall.
        when (data.scrollDirection) {
            ScrollDirection.Horizontal -> {
                val height = constraintHeightByDp
                val width = constraintHeightByDp * (pageData.width.toFloat() / pageData.height.toFloat())
                Pair(width, height)
            }
            ScrollDirection.Vertical -> {
                val width = constraintWidthByDp
                val height = constraintWidthByDp * (pageData.height.toFloat() / pageData.width.toFloat())
                Pair(width, height)
            }
        }
    }

    val context = LocalContext.current

    // The URL serves as both memory and disk cache key, and Size.ORIGINAL decodes at full
    // resolution, leaving the fit to the Image's ContentScale.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .size(Size.ORIGINAL)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .diskCachePolicy(CachePolicy.ENABLED)
        .scale(Scale.FIT)
        .build()

    val painter = rememberAsyncImagePainter(imageRequest)

    // Loading reserves the computed box so the list does not jump when the image arrives; Error
    // and Empty emit nothing, so such a page takes no space.
    when (painter.state) {
        is AsyncImagePainter.State.Success -> {
            // The label numbers pages from 1 by adding one to the zero-based itemIndex.
            Image(
                painter = painter,
                contentDescription = "ページ${itemIndex + 1}の画像",
                modifier = Modifier.width(width).height(height),
                contentScale = ContentScale.Fit
            )
        }
        is AsyncImagePainter.State.Loading -> {
            Box(modifier = Modifier.height(height).width(width)) {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.LightGray,
                    size = LoadingIndicatorSize.FullScreen
                )
            }
        }
        is AsyncImagePainter.State.Error -> Unit
        is AsyncImagePainter.State.Empty -> Unit
    }
}

@Composable
private fun PdfContent(
    data: BookPdfPagesData,
    itemIndex: Int,
    constraintWidthByDp: Dp,
    constraintHeightByDp: Dp
) {

    // A page that cannot be obtained draws nothing at all, not even a sized placeholder.
    val page = data.pageData.getPage(itemIndex) ?: return
    val size = data.getPageSize(itemIndex)

    // Vertical with a 600x800 page and a 360dp constraint width gives 800 × 360 / 600 = 480dp
    // tall; Horizontal simply takes the constraint height.
    val imageHeight = key(itemIndex, data) {
        when (data.scrollDirection) {
            ScrollDirection.Horizontal -> constraintHeightByDp
            ScrollDirection.Vertical -> size.height * constraintWidthByDp / size.width
        }
    }

    // Mirror of the height rule: Horizontal scales the page width by constraint height over page
    // height, Vertical takes the constraint width.
    val imageWidth = key(itemIndex, data) {
        when (data.scrollDirection) {
            ScrollDirection.Horizontal -> size.width * constraintHeightByDp / size.height
            ScrollDirection.Vertical -> constraintWidthByDp
        }
    }

    // The bitmap is requested at the pixel size of the whole constraint box, not the fitted page
    // size computed above.
    val width =
        constraintWidthByDp.convertDpToPixel()

    val height =
        constraintHeightByDp.convertDpToPixel()

    // Starts as null until the bitmap flow emits, which drives the loading branch below.
    val response: Bitmap? = page.bitmap(width.toInt(), height.toInt()).collectAsState(
        null
    ).value
    val imageBitmap = response?.asImageBitmap()

    Box(modifier = Modifier.height(imageHeight).width(imageWidth)) {
        // The fitted box is laid out in both branches, so the slot keeps its size while the bitmap
        // renders.
        when (imageBitmap) {
            null -> {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.LightGray,
                    size = LoadingIndicatorSize.FullScreen
                )
            }
            else -> {
                // No size modifier, so the bitmap is centred in the fitted box at its own size
                // with a thin black shadow.
                Image(
                    bitmap = imageBitmap,
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .shadow(
                            elevation = 2.dp,
                            ambientColor = Color(0xFF000000),
                            spotColor = Color(0xFF000000)
                        ),
                )
            }
        }
    }
}

/**
 * The thumbnail strip of the page switcher. Nothing is shown until the thumbnails are laid out,
 * which needs the screen size.
 */
@Composable
private fun BookReaderThumbnails(
    thumbnailData: ThumbnailViewData?,
    pageData: BookPagesData,
    pageState: BookReaderPageState,
    changePage: (Int) -> Unit
) {
    // Returns before emitting anything, so with no thumbnail data the slot stays empty.
    if (thumbnailData == null) return
    BookThumbNail(
        selectedPageState = pageState,
        pageData = pageData,
        thumbnailData = thumbnailData,
        changePage = changePage
    )
}

/**
 * The page slider of the page switcher, over all the book's pages.
 */
@Composable
private fun BookReaderSeekBar(
    pageData: BookPagesData,
    pageState: BookReaderPageState,
    changePage: (Int) -> Unit
) {
    // The slider's upper bound is the book's page count, and every position it reports goes
    // straight to changePage.
    BookSlider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        readerPageState = pageState,
        maxPosition = pageData.pageCount,
        onChangePosition = changePage
    )
}
