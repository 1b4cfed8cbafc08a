/*
 * Shows a book as page images and keeps the selected page in step in both directions. In portrait
 * with horizontal scrolling it uses a swipeable pager; otherwise it uses a continuous lazy row or
 * column inside a zoomable box. Changes to `selectedPageState.selectedPosition` from outside
 * scroll the view, and user scrolling reports the new page back through
 * `onUpdateSelectedPosition`. Both modes pinch-zoom through a `graphicsLayer` scale and a clamped
 * pan offset, and they turn off page scrolling while zoomed. A tap toggles a bottom menu with
 * paging controls and a page label, and any drag hides that menu.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.animateZoomBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.convertDpToPixel
import li.yapp.sdk.core.presentation.util.convertPixelToDp
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState

/**
 * Root of the reader, drawn in a single `Box` whose children stack in call order: the page content
 * first, then the bottom menu, then the close button on top.
 */
@Suppress("LongMethod")
@Composable
fun BookReaderContainer(
    modifier: Modifier,
    pagesData: BookPagesData,
    selectedPageState: BookReaderPageState,
    preloadingFinished: Boolean,
    isLandscape: Boolean,
    onUpdateSelectedPosition: (position: Int) -> Unit,
    onClickListIcon: () -> Unit,
    onClickDownloadIcon: () -> Unit,
    onClose: () -> Unit,
    imageContent: @Composable (index: Int, width: Dp, height: Dp) -> Unit,
    thumbNailContent: @Composable (alpha: Float) -> Unit,
    sliderContent: @Composable (alpha: Float) -> Unit
) {
    // Keyed on `isLandscape`, so rotating the device recreates this state and the menu starts
    // hidden again.
    var showMenu by remember(isLandscape) { mutableStateOf(false) }
    val pageSpacing = 8.dp
    // Stays 0 px until the first layout pass; the menu uses it as its full height target.
    var containerHeight by remember { mutableIntStateOf(0) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { containerHeight = it.height }
            .background(Color(0xFF333333))
    ) {
        // Page by page only in portrait with horizontal scrolling; otherwise pages are shown as a list
        if (!isLandscape && pagesData.scrollDirection == ScrollDirection.Horizontal) {
            // Pager mode, one page per screen. Taps toggle the menu and drags only ever hide it.
            BooksBookContents(
                data = pagesData,
                state = selectedPageState,
                onUpdateSelectedPosition = { onUpdateSelectedPosition(it) },
                onTap = { showMenu = !showMenu },
                onDrag = { showMenu = false },
                imageContent = imageContent
            )
        } else {
            // List mode, used for vertical scrolling and for every book in landscape, including
            // horizontally scrolled ones.
            DocumentBookContents(
                state = selectedPageState,
                data = pagesData,
                pageSpacing = pageSpacing,
                onUpdateSelectedPosition = { onUpdateSelectedPosition(it) },
                onTap = { showMenu = !showMenu },
                onDrag = { showMenu = false },
                imageContent = imageContent
            )
        }
        // Declared after the content so it is drawn above the pages within the `Box`.
        PageSwitcher(
            data = pagesData,
            height = convertPixelToDp(containerHeight),
            state = selectedPageState,
            downloadEnabled = preloadingFinished,
            isVisible = showMenu,
            isLandscape = isLandscape,
            onClickListIcon = onClickListIcon,
            onClickDownloadIcon = onClickDownloadIcon,
            sliderContent = sliderContent,
            thumbNailContent = thumbNailContent,
        )
        // Declared last so the close button stays above both the pages and the menu.
        Box(
            modifier = Modifier
                .padding(top = 12.dp, end = 12.dp)
                .align(Alignment.TopEnd)
        ) {
            FullscreenCloseButton(onClose = onClose)
        }
    }
}

/**
 * Slider that keeps its own float position while dragging and reports only when the drag ends,
 * truncated to an Int. For example, with `maxPosition` 10 the range is 0f..9f, and releasing at
 * 3.7 reports 3.
 */
@Composable
fun BookSlider(
    modifier: Modifier,
    readerPageState: BookReaderPageState,
    maxPosition: Int,
    onChangePosition: (Int) -> Unit,
) {
    // Keyed on the selected position, so a change made elsewhere resets the thumb to that page and
    // drops any local value.
    var position by remember(key1 = readerPageState.selectedPosition) {
        mutableFloatStateOf(readerPageState.selectedPosition.toFloat())
    }
    // The last value is `maxPosition - 1`, which matches zero-based positions.
    val range: ClosedFloatingPointRange<Float> = 0f..(maxPosition - 1).toFloat()
    Slider(
        value = position,
        onValueChange = { newValue ->
            position = newValue
        },
        modifier = modifier,
        valueRange = range,
        onValueChangeFinished = {
            onChangePosition(position.toInt())
        },
        colors = SliderDefaults.colors(
            thumbColor = Color.White,
            disabledThumbColor = Color.White.copy(alpha = 0.6f),
            activeTrackColor = Color.White,
            inactiveTrackColor = Color.Black,
            disabledActiveTrackColor = Color.White.copy(alpha = 0.6f),
            disabledInactiveTrackColor = Color.Black.copy(alpha = 0.6f),
        )
    )
}

/**
 * Lazy row or column of full-viewport page images. It scrolls to the externally selected page and
 * reports the page that covers most of the viewport.
 */
@Composable
private fun BookContents(
    state: BookReaderPageState,
    data: BookPagesData,
    userScrollEnabled: Boolean,
    pageSpacing: Dp,
    onUpdateSelectedPosition: (index: Int) -> Unit,
    onDrag: () -> Unit,
    imageContent: @Composable (index: Int, width: Dp, height: Dp) -> Unit,
) {
    // Measured size of the list in pixels, converted to Dp so each page item is given exactly the
    // viewport size.
    var boxHeight by remember { mutableIntStateOf(0) }
    val boxHeightDp = convertPixelToDp(boxHeight)
    var boxWidth by remember { mutableIntStateOf(0) }
    val boxWidthDp = convertPixelToDp(boxWidth)
    // The list stays fully transparent until the scroll snapshot first emits, and then fades in.
    var isLoading by remember { mutableStateOf(true) }
    var isInitialized by remember { mutableStateOf(false) }
    // Set while a programmatic scroll runs, so the reporting collector does not echo that scroll
    // back as a user change.
    var isAutoScrolling by remember { mutableStateOf(false) }

    // Starts at the selected page, so the first frame already shows it without a visible scroll.
    val listState = rememberLazyListState(state.selectedPosition)
    // Last position known to this list, shared by the sync effect and the reporting collector so
    // neither repeats the other's work.
    var currentPosition by remember { mutableIntStateOf(state.selectedPosition) }
    val pageSpacingPx = convertDpToPixel(pageSpacing)

    // Follow a position selected from outside the list
    LaunchedEffect(state.selectedPosition) {
        // Skips the scroll when the change came from this list's own report, which already updated
        // `currentPosition`.
        if (currentPosition != state.selectedPosition) {
            isAutoScrolling = true
            listState.scrollToItem(state.selectedPosition)
            currentPosition = state.selectedPosition
            isAutoScrolling = false
        }
    }
    // Any user drag on the list calls `onDrag`, which the container uses to hide the menu.
    val isDragged by listState.interactionSource.collectIsDraggedAsState()
    LaunchedEffect(isDragged) {
        if (isDragged) {
            onDrag()
        }
    }
    // Report the page that currently occupies most of the viewport
    LaunchedEffect(listState) {
        // Emits whenever the first visible index or its scroll offset changes, including once
        // right away, and that first emission ends the loading state.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (index, scrollOffset) ->
                if (!isInitialized) {
                    isInitialized = true
                    isLoading = false
                }
                // Drops emissions caused by `scrollToItem`; the sync effect sets `currentPosition`
                // itself.
                if (isAutoScrolling) return@collect
                // Uses the measured size along the scroll axis, because every item is sized to the
                // viewport.
                val itemSize = if (data.scrollDirection == ScrollDirection.Horizontal) boxWidth else boxHeight
                val pageSize = itemSize + pageSpacingPx
                // Moves to the next page once more than half of the first item has scrolled out.
                // For example, a height of 1000 px plus 24 px of spacing gives 1024, so an offset
                // of 600 (more than 512) selects index + 1. The `pageSize > 0f` check keeps the
                // index before the first measurement.
                val position = if (pageSize > 0f && scrollOffset > pageSize / 2) index + 1 else index
                if (position != currentPosition) {
                    currentPosition = position
                    onUpdateSelectedPosition(position)
                }
            }
    }
    // Linear 100 ms fade in once loading ends.
    val contentAlpha by animateFloatAsState(
        targetValue = if (isLoading) 0f else 1f,
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        label = "alpha"
    )
    when (data.scrollDirection) {
        ScrollDirection.Horizontal -> {
            // Right binding reverses the layout, so page 0 sits at the right edge and reading
            // moves leftward.
            LazyRow(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .alpha(contentAlpha)
                    .onSizeChanged {
                        boxWidth = it.width
                        boxHeight = it.height
                    },
                state = listState,
                reverseLayout = data.bindingDirection == BindingDirection.Right,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                flingBehavior = object : FlingBehavior {
                    // Returning 0 with no scrolling means a fling adds no momentum, and the list
                    // stops where the finger lifts.
                    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
                        return 0.0f
                    }
                },
                userScrollEnabled = userScrollEnabled,
            ) {
                // One item per page. Each is given the list's measured size, although that size is
                // 0 until the first layout.
                items(data.pageCount) { index ->
                    imageContent(index, boxWidthDp, boxHeightDp)
                }
            }
        }

        ScrollDirection.Vertical -> {
            LazyColumn(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize()
                    .alpha(contentAlpha)
                    .onSizeChanged {
                        boxWidth = it.width
                        boxHeight = it.height
                    },
                state = listState,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                flingBehavior = object : FlingBehavior {
                    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
                        return 0.0f
                    }
                },
                userScrollEnabled = userScrollEnabled,
            ) {
                items(data.pageCount) { index ->
                    imageContent(index, boxWidthDp, boxHeightDp)
                }
            }
        }
    }
}

/**
 * Horizontal pager with pinch zoom applied to the whole pager layer. It stays in sync with the
 * selected position and resets the zoom on every page change.
 */
@Composable
private fun BooksBookContents(
    data: BookPagesData,
    state: BookReaderPageState,
    onUpdateSelectedPosition: (index: Int) -> Unit,
    onTap: () -> Unit,
    onDrag: () -> Unit,
    imageContent: @Composable (index: Int, width: Dp, height: Dp) -> Unit,
) {
    // Page count comes from `data.pageCount` through the lambda, and the pager starts at the
    // selected page.
    val pagerState = rememberPagerState(initialPage = state.selectedPosition) { data.pageCount }
    // `rememberSaveable` keeps the scale across configuration changes, while the offset is plain
    // `remember` and starts again at zero.
    var scale by rememberSaveable { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    var boxHeight by remember { mutableIntStateOf(0) }
    val boxHeightDp = convertPixelToDp(boxHeight)
    var boxWidth by remember { mutableIntStateOf(0) }
    val boxWidthDp = convertPixelToDp(boxWidth)
    // Derived state recomposes its readers only when the zoom crosses 1, not on every scale
    // change.
    val isNotZoomed by remember { derivedStateOf { scale <= 1f } }

    // Keyed on the whole state object, so any new state value runs the check again. It scrolls
    // only when the pager is not already on that page.
    LaunchedEffect(state) {
        if (pagerState.currentPage != state.selectedPosition) {
            pagerState.scrollToPage(state.selectedPosition)
        }
    }
    // User swipes hide the menu through `onDrag`.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    LaunchedEffect(isDragged) {
        if (isDragged) {
            onDrag()
        }
    }
    // A new page starts without zoom
    LaunchedEffect(pagerState.currentPage) {
        // Also runs on the first composition, which reports the initial page once.
        onUpdateSelectedPosition(pagerState.currentPage)
        offset = Offset.Zero
        scale = 1f
    }
    // Once the scale returns to 1 or below, the layer is re-centred so it cannot stay shifted.
    LaunchedEffect(isNotZoomed) {
        if (isNotZoomed) {
            offset = Offset.Zero
        }
    }
    // Multiplies the scale by each gesture's zoom factor and ignores rotation. Panning is applied
    // only while zoomed in, so at scale 1 the pager's own swipe handles movement.
    val transformState = rememberTransformableState { zoomChange, panChange, _ ->
        scale *= zoomChange
        if (!isNotZoomed) {
            offset = clampPanOffset(scale, IntSize(boxWidth, boxHeight), offset, panChange)
        }
    }
    // Zoomed out below the original size: go back to it when the gesture ends
    LaunchedEffect(transformState.isTransformInProgress) {
        // When the gesture ends below the original size, it zooms by the reciprocal. For example,
        // a scale of 0.5 gets `animateZoomBy(2f)`, which brings it back to 1.
        if (!transformState.isTransformInProgress && scale < 1f) {
            transformState.animateZoomBy(1f / scale)
        }
    }
    // Because the layer transform applies to the whole pager, neighbouring pages are scaled
    // together with the current one.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                boxHeight = it.height
                boxWidth = it.width
            }
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                translationX = offset.x
                translationY = offset.y
            }
            .pointerInput(Unit) {
                // A double tap resets zoom and pan at once, and a single tap toggles the menu
                // through `onTap`.
                detectTapGestures(
                    onDoubleTap = {
                        scale = 1f
                        offset = Offset.Zero
                    },
                    onTap = { onTap() }
                )
            }
            .transformable(state = transformState),
        userScrollEnabled = isNotZoomed,
        reverseLayout = data.bindingDirection == BindingDirection.Right,
    ) { page ->
        imageContent(page, boxWidthDp, boxHeightDp)
    }
}

/**
 * Zoom wrapper around the lazy list. Scale and pan are applied to the whole list layer, and the
 * list's scrolling is disabled while zoomed.
 */
@Composable
private fun DocumentBookContents(
    state: BookReaderPageState,
    data: BookPagesData,
    pageSpacing: Dp,
    onUpdateSelectedPosition: (index: Int) -> Unit,
    onTap: () -> Unit,
    onDrag: () -> Unit,
    imageContent: @Composable (index: Int, width: Dp, height: Dp) -> Unit,
) {
    var boxHeight by remember { mutableIntStateOf(0) }
    var boxWidth by remember { mutableIntStateOf(0) }
    // Saved across configuration changes, unlike the offset.
    var scale by rememberSaveable { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    val isNotZoomed by remember { derivedStateOf { scale <= 1f } }

    // Clears the pan once the zoom returns to 1 or below.
    LaunchedEffect(isNotZoomed) {
        if (isNotZoomed) {
            offset = Offset.Zero
        }
    }
    val transformState = rememberTransformableState { zoomChange, panChange, _ ->
        scale *= zoomChange
        // Always clamped. At a scale of 1 or below both limits are 0, so the offset is forced to
        // `Offset.Zero`, and pan only takes effect when zoomed in.
        offset = clampPanOffset(scale, IntSize(boxWidth, boxHeight), offset, panChange)
    }
    // Zoomed out below the original size: go back to it when the gesture ends
    LaunchedEffect(transformState.isTransformInProgress) {
        // Same snap back to scale 1 as the pager when a pinch ends below the original size.
        if (!transformState.isTransformInProgress && scale < 1f) {
            transformState.animateZoomBy(1f / scale)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged {
                boxHeight = it.height
                boxWidth = it.width
            }
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                translationX = offset.x
                translationY = offset.y
            }
            .pointerInput(Unit) {
                detectTapGestures(
                    onDoubleTap = {
                        scale = 1f
                        offset = Offset.Zero
                    },
                    onTap = { onTap() }
                )
            }
            .transformable(state = transformState)
    ) {
        // Scroll reporting and selection sync stay inside `BookContents`; this wrapper adds only
        // zoom and taps.
        BookContents(
            state = state,
            data = data,
            userScrollEnabled = isNotZoomed,
            pageSpacing = pageSpacing,
            onUpdateSelectedPosition = onUpdateSelectedPosition,
            onDrag = onDrag,
            imageContent = imageContent
        )
    }
}

/**
 * Bottom menu overlay with a paging control, a list button, a page label and an optional download
 * button. It is composed only while visible.
 */
@Composable
private fun BoxScope.PageSwitcher(
    data: BookPagesData,
    height: Dp,
    state: BookReaderPageState,
    downloadEnabled: Boolean,
    isVisible: Boolean,
    isLandscape: Boolean,
    onClickListIcon: () -> Unit,
    onClickDownloadIcon: () -> Unit,
    sliderContent: @Composable (alpha: Float) -> Unit,
    thumbNailContent: @Composable (alpha: Float) -> Unit,
) {
    // Animates between 0 and 1, but the block below is composed only while `isVisible`. Showing
    // the menu grows it, and hiding it removes it at once.
    val visibleRatio by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        label = "表示する割合"
    )
    val firstPage = state.firstPage
    val lastPage = state.lastPage
    // Controls run left to right for left-bound books and for every vertically scrolled book.
    val isLeftToRight = data.bindingDirection == BindingDirection.Left ||
        data.scrollDirection == ScrollDirection.Vertical

    if (isVisible) {
        // Anchored to the bottom. Its height grows from 0 to the full container height as the
        // ratio goes from 0 to 1.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(visibleRatio * height)
                .background(Color.Black.copy(alpha = 0.6f))
        ) {
            // Converts zero-based pages to one-based. For example, firstPage 2 and lastPage 3 of
            // 10 give "3-4/10", and a single page 2 gives "3/10".
            val pageLabel = if (firstPage != lastPage) {
                "${firstPage + 1}-${lastPage + 1}/${data.pageCount}"
            } else {
                "${firstPage + 1}/${data.pageCount}"
            }
            Column {
                if (isLeftToRight) {
                    when (data.pagingType) {
                        // The animated ratio is passed to the slot so its content can fade in with
                        // the menu.
                        PagingType.Slider -> sliderContent(visibleRatio)
                        PagingType.Thumbnails -> thumbNailContent(visibleRatio)
                    }
                } else {
                    // Right-bound books page from right to left
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        when (data.pagingType) {
                            PagingType.Slider -> sliderContent(visibleRatio)
                            PagingType.Thumbnails -> thumbNailContent(visibleRatio)
                        }
                    }
                }
                // Control row with a fixed 48 dp height. Its bottom padding is smaller in
                // landscape.
                Box(
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp, bottom = if (isLandscape) 8.dp else 16.dp)
                        .fillMaxWidth()
                        .requiredHeight(48.dp)
                ) {
                    // 32 dp touch box around a 24 dp icon that opens the list.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(32.dp)
                            .clickable { onClickListIcon() }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_table),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(24.dp)
                                .clickable { onClickListIcon() },
                            tint = Color.White
                        )
                    }
                    // The label fills the row width and is centred, so it stays centred between
                    // the side buttons.
                    Box(modifier = Modifier.align(Alignment.Center)) {
                        Text(
                            text = pageLabel,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // Download shows only for downloadable books. It stays dimmed to 0.5 and
                    // unclickable until `preloadingFinished` is true.
                    if (data.downloadable) {
                        val downloadAlpha by animateFloatAsState(
                            targetValue = if (downloadEnabled) 1f else 0.5f,
                            label = "downloadAlpha"
                        )
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .size(32.dp)
                                .alpha(downloadAlpha)
                                .clickable(enabled = downloadEnabled) { onClickDownloadIcon() }
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_download),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .size(24.dp),
                                tint = Color.White
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Moves the offset by the pan and keeps the scaled content within its bounds:
 * at most half of the overflow of the scaled size on each side.
 */
private fun clampPanOffset(contentScale: Float, contentSize: IntSize, offset: Offset, panOffset: Offset): Offset {
    val newOffset = offset + panOffset
    // The limit is half of the extra size that scaling adds. For example, a width of 1000 at scale
    // 2 gives 500, so an offset of 450 plus a pan of 100 is clamped to 500. A scale below 1 would
    // give a negative limit, so it is raised to 0.
    val maxOffsetX = maxOf(0f, contentSize.width * (contentScale - 1f) / 2)
    val maxOffsetY = maxOf(0f, contentSize.height * (contentScale - 1f) / 2)
    // Clamps each axis on its own, so a diagonal pan can still move along the axis that has room
    // left.
    return Offset(
        newOffset.x.coerceIn(-maxOffsetX, maxOffsetX),
        newOffset.y.coerceIn(-maxOffsetY, maxOffsetY)
    )
}
