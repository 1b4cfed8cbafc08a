/*
 * Renders a horizontally paged carousel block from the blueprint's observable content, with a
 * cross-fade when the item list changes. Carousel collects the content and passes each snapshot to
 * InnerCarousel. InnerCarousel turns that snapshot into a PagerState, which is a very large
 * virtual page range when looping, and draws the Pager, arrows and indicator around it. The Pager,
 * the arrows and auto-scroll all share one PagerState. A PagerScroller rebuilt from the measured
 * pager width performs programmatic page turns. A LaunchedEffect keyed on that scroller copies the
 * visible page into currentPage for the indicator and arrows, and runs auto-scroll until a drag or
 * arrow tap stops it.
 */
@file:JvmName("CarouselKt")

package li.yapp.sdk.features.atom.presentation.view.composable.block

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlin.math.absoluteValue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.composable.extension.combineWith
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun Carousel(
    modifier: Modifier,
    blueprint: CarouselBlockViewBlueprint,
    itemSpacing: Dp,
    createItem: @Composable (Int) -> Unit,
) {
    // Each new content value becomes the transition target, so the carousel below is always
    // rebuilt from one consistent snapshot.
    val carouselContent by blueprint.content.collectAsState()
    val transition = updateTransition(targetState = carouselContent, label = "Carousel.Cross-fade")

    // Because contentKey is the item list, the 100 ms linear cross-fade plays only when the items
    // differ; updates that leave the list equal are treated as the same content.
    transition.Crossfade(
        modifier = modifier,
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        contentKey = { it.items },
    ) { content ->
        Box(
            modifier = Modifier.padding(top = itemSpacing)
        ) {
            // InnerCarousel receives the content belonging to this cross-fade slot, so outgoing
            // and incoming carousels can both be composed while fading.
            InnerCarousel(
                blueprint = blueprint,
                content = content,
                createItem = createItem,
            )
        }
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun InnerCarousel(
    blueprint: CarouselBlockViewBlueprint,
    content: CarouselBlockViewBlueprint.Content,
    createItem: @Composable (Int) -> Unit,
) {
    val topPadding = content.padding.top
    val bottomPadding = content.padding.bottom
    val (initialPage, pageCount) =
        remember(content) {
            // With looping and at least two items the pager gets Short.MAX_VALUE (32767) virtual
            // pages and starts at 16383, leaving roughly 16000 page turns in each direction.
            // Otherwise the page index equals the item index, and a single item never loops.
            if (blueprint.loopEnabled && content.items.size > 1) {
                // ループ時は前後どちらにもスクロールできるよう中央のページから開始する
                listOf(Short.MAX_VALUE / 2, Short.MAX_VALUE.toInt())
            } else {
                listOf(0, content.items.size)
            }
        }
    val pagerState =
        key(pageCount, initialPage) {
            rememberPagerState(initialPage = initialPage) { pageCount }
        }
    val pagerScroller =
        remember {
            // Stays null until the pager's first size callback, so arrow taps before then do
            // nothing and auto-scroll waits for it.
            mutableStateOf<PagerScroller?>(null)
        }
    val currentPage =
        remember {
            // Holds the item index rather than the virtual page, and drives the indicator and
            // arrow enablement; it is 0 until the effect below first observes the pager.
            mutableStateOf(0)
        }
    val autoScroll =
        remember {
            // Remembered without a key, so once a drag or arrow tap turns it off it stays off for
            // this composition.
            mutableStateOf(blueprint.animationSettings.autoScrollEnabled)
        }
    val itemWidth =
        remember(content) {
            if (blueprint.animationSettings.scaleEnabled) {
                // Despite its name, itemWidth is the gap between pages as a fraction of pager
                // width. With scaling on, the gap is reduced by a tenth of the item width
                // fraction, matching Pager's 0.1 scale factor; for example, divider 0.1 and
                // fraction 0.8 give 0.1 − 0.08 = 0.02.
                blueprint.itemDividerWidth - content.itemWidthFraction * 0.1f
            } else {
                blueprint.itemDividerWidth
            }
        }
    val showArrows =
        remember(content) {
            // Arrows are hidden for zero or one item even when the appearance asks for them; the
            // indicator check below follows the same rule.
            !blueprint.paginationControl.hidden && content.items.size > 1
        }
    val showIndicator =
        remember(content) {
            !blueprint.indicator.hidden && content.items.size > 1
        }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = content.padding.left.composeDp,
                    end = content.padding.right.composeDp,
                )
    ) {
        val pagerHeight =
            remember {
                // Last measured pager height in pixels; 0 means not measured yet.
                mutableIntStateOf(0)
            }
        // 矢印の高さをページャーの高さまでに制限する
        val pagerMaxHeight =
            if (pagerHeight.intValue > 0) {
                with(LocalDensity.current) { pagerHeight.intValue.toDp() }
            } else {
                // Unspecified leaves the heightIn maximum unbounded until the pager has been
                // measured.
                Dp.Unspecified
            }
        Box {
            Pager(
                modifier =
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .onSizeChanged { size ->
                            pagerHeight.intValue = size.height
                            // Each resize rebuilds the scroller with pixel sizes matching Pager's
                            // own geometry: page width = width × itemWidthFraction and spacing =
                            // width × itemWidth. Replacing it also restarts the LaunchedEffect
                            // below, which is keyed on it.
                            pagerScroller.value = PagerScroller(
                                pagerState = pagerState,
                                itemWidthPx = size.width * content.itemWidthFraction,
                                itemSpacingPx = size.width * itemWidth,
                                durationMillis = PAGE_SCROLL_DURATION_MILLIS,
                            )
                        }
                        .semantics {
                            // Accessibility sees one row with a column per real item, not per
                            // virtual page.
                            collectionInfo = CollectionInfo(rowCount = 1, columnCount = content.items.size)
                        },
                pagerState = pagerState,
                itemWidthFraction = content.itemWidthFraction,
                itemSpacing = itemWidth,
                scaleEnabled = blueprint.animationSettings.scaleEnabled,
                itemPosition = { page ->
                    pagePositionToItemPosition(page, initialPage, content.items.size)
                },
            ) { position ->
                Box(
                    modifier =
                        Modifier
                            .padding(top = topPadding.composeDp, bottom = bottomPadding.composeDp)
                ) {
                    // position is the wrapped item index, so in loop mode many virtual pages
                    // render the same item.
                    createItem(position)
                }
            }
            // Checked during composition; the flag is only written when a drag is in progress, and
            // it then stops auto-scroll for good.
            if (pagerState.interactionSource.collectIsDraggedAsState().value) {
                autoScroll.value = false
            }
            if (showArrows) {
                val paginationControl = blueprint.paginationControl
                val prevTitle =
                    stringResource(R.string.atom_alt_carousel_prev_button)
                val nextTitle =
                    stringResource(R.string.atom_alt_carousel_next_button)
                // Without looping, the previous arrow is disabled on the first item; with looping
                // it is always enabled.
                val leftEnabled = blueprint.loopEnabled || currentPage.value > 0
                PaginationArrow(
                    modifier =
                        Modifier
                            .semantics { contentDescription = prevTitle }
                            .heightIn(max = pagerMaxHeight)
                            .padding(top = topPadding.composeDp, bottom = bottomPadding.composeDp),
                    enabled = leftEnabled,
                    alignment = Alignment.Start,
                    uri =
                        paginationControl.leftImageUri,
                    size = paginationControl.size.composeDp,
                    padding = PaddingValues(start = paginationControl.offset.composeDp),
                    placeholder = R.drawable.carousel_block_default_arrow_left,
                    onAction = {
                        autoScroll.value = false
                        coroutineScope.launch {
                            // Auto-scroll was stopped first; if the pager is not yet measured the
                            // scroller is null and the tap has no effect.
                            pagerScroller.value?.animateScrollToPrev()
                        }
                    },
                )
                // Without looping, the next arrow is disabled on the last item.
                val rightEnabled = blueprint.loopEnabled || currentPage.value < content.items.size - 1
                PaginationArrow(
                    modifier =
                        Modifier
                            .semantics { contentDescription = nextTitle }
                            .heightIn(max = pagerMaxHeight)
                            .padding(top = topPadding.composeDp, bottom = bottomPadding.composeDp),
                    enabled = rightEnabled,
                    alignment = Alignment.End,
                    uri =
                        paginationControl.rightImageUri,
                    size = paginationControl.size.composeDp,
                    padding = PaddingValues(end = paginationControl.offset.composeDp),
                    placeholder = R.drawable.carousel_block_default_arrow_right,
                    onAction = {
                        autoScroll.value = false
                        coroutineScope.launch {
                            // Same null case as the previous arrow: nothing scrolls until the
                            // pager has reported a size.
                            pagerScroller.value?.animateScrollToNext()
                        }
                    },
                )
            }
            // OVERLAP draws the indicator inside the pager box on top of the items, lifted by its
            // offset plus the item bottom padding so it sits over item content rather than the
            // padding.
            if (showIndicator && blueprint.indicator.position == CarouselBlockAppearance.Indicator.Position.OVERLAP) {
                DrawIndicator(
                    modifier =
                        Modifier
                            .padding(bottom = (blueprint.indicator.offset + bottomPadding).composeDp)
                            .align(Alignment.BottomCenter),
                    blueprint.indicator,
                    count = content.items.size,
                    position = currentPage.value,
                )
            }
        }
        if (showIndicator && blueprint.indicator.position == CarouselBlockAppearance.Indicator.Position.BOTTOM) {
            // BOTTOM places it under the pager: the negative y offset cancels the item bottom
            // padding, then the indicator offset adds space back.
            DrawIndicator(
                modifier =
                    Modifier
                        .offset(y = -bottomPadding.composeDp)
                        .padding(top = blueprint.indicator.offset.composeDp)
                        .align(Alignment.CenterHorizontally),
                blueprint.indicator,
                count = content.items.size,
                position = currentPage.value,
            )
        }
    }

    // Restarts whenever the pager state or scroller instance changes, which includes every pager
    // resize.
    LaunchedEffect(pagerState, pagerScroller.value) {
        // Runs as a child coroutine so currentPage keeps updating alongside the auto-scroll loop,
        // and even after the early return below.
        launch {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                currentPage.value = pagePositionToItemPosition(page, initialPage, content.items.size)
            }
        }
        // Without a scroller there is no auto-scroll; the effect restarts once onSizeChanged
        // supplies one.
        val scroller = pagerScroller.value ?: return@LaunchedEffect
        while (autoScroll.value) {
            delay(blueprint.animationSettings.autoScrollInterval)
            // Rechecked after the delay so a drag or tap during the wait cancels the pending turn;
            // once false, the loop ends.
            if (autoScroll.value) {
                scroller.animateScrollToNext()
            }
        }
    }
}

/** One page turn (arrow, auto-scroll) takes this long. */
private const val PAGE_SCROLL_DURATION_MILLIS = 500

/**
 * ページャー上のページ位置を、初期ページからの差分で求めたアイテム位置に変換する。
 */
private fun pagePositionToItemPosition(page: Int, initialPage: Int, itemCount: Int): Int {
    val position = page - initialPage
    // Works from the distance to initialPage, wrapped with floorMod so negative distances wrap
    // too. With 3 items and initialPage 16383, page 16384 gives 1 and page 16382 gives −1, which
    // becomes 2. Without looping initialPage is 0 and the page passes through unchanged. A zero
    // itemCount skips floorMod, which would divide by zero.
    return if (itemCount != 0) Math.floorMod(position, itemCount) else position
}

@Composable
private fun BoxScope.PaginationArrow(
    modifier: Modifier,
    enabled: Boolean,
    alignment: Alignment.Horizontal,
    uri: Uri,
    size: Dp,
    padding: PaddingValues,
    @DrawableRes placeholder: Int,
    onAction: () -> Unit,
) {
    // The touch area is at least 48 dp square whatever the image size. The ripple is unbounded so
    // that box does not clip it, and a disabled arrow ignores taps.
    Box(
        modifier =
            modifier
                .align(alignment.combineWith(Alignment.CenterVertically))
                .sizeIn(minWidth = 48.dp, minHeight = 48.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    enabled = enabled,
                    onClick = onAction
                )
                .padding(padding),
    ) {
        // No description of its own because the caller sets one on the outer modifier. The
        // drawable placeholder shows while the URI loads, and a disabled arrow is drawn at half
        // opacity.
        AsyncImage(
            model = uri,
            contentDescription = null,
            modifier =
                Modifier
                    .size(size)
                    .align(alignment.combineWith(Alignment.CenterVertically))
                    .alpha(if (enabled) 1f else 0.5f),
            placeholder = painterResource(placeholder)
        )
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun Pager(
    modifier: Modifier,
    pagerState: PagerState,
    itemWidthFraction: Float,
    itemSpacing: Float,
    scaleEnabled: Boolean,
    itemPosition: (Int) -> Int,
    content: @Composable (Int) -> Unit,
) {
    val containerBounds = remember {
        // The pager's window bounds from the last global positioning; Rect.Zero until then.
        mutableStateOf(Rect.Zero)
    }
    val pagerWidth = remember {
        mutableIntStateOf(0)
    }
    val density = LocalDensity.current
    // Side padding centres one page and lets its neighbours show: a width of 1000 px and a
    // fraction of 0.8 give 100 px per side and 800 px pages.
    val horizontalPadding = with(density) { ((1 - itemWidthFraction) * pagerWidth.intValue / 2).toDp() }
    // Gap in pixels is pager width × itemSpacing, for example 1000 × 0.02 = 20 px, then converted
    // to dp.
    val pageSpacing = with(LocalDensity.current) { (pagerWidth.intValue * itemSpacing).toDp() }
    val parentState = LocalAtomScrollableContainerState.current
    // A new state is built whenever the bounds change, because PagerContainerState copies them at
    // construction. It replaces the parent's state for everything inside this pager.
    val atomScrollableContainerState by remember(containerBounds.value) {
        derivedStateOf {
            PagerContainerState(
                containerBounds = containerBounds,
                pagerState = pagerState,
                parentState = parentState,
            )
        }
    }
    CompositionLocalProvider(
        LocalAtomScrollableContainerState provides atomScrollableContainerState
    ) {
        HorizontalPager(
            state = pagerState,
            modifier =
                modifier
                    .onSizeChanged { pagerWidth.intValue = it.width }
                    .onGloballyPositioned { containerBounds.value = it.boundsInWindow() },
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            pageSpacing = pageSpacing,
        ) { page ->
            Box(
                modifier =
                    if (scaleEnabled) {
                        Modifier.graphicsLayer {
                            // 中央から離れたページほど小さく表示する
                            val pageOffset =
                                ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction)
                                    .absoluteValue
                                    .coerceIn(0f, 1f)
                            // pageOffset is 0 for the settled page and capped at 1 one page away.
                            // For example, currentPage 5, fraction 0.3 and page 6 give |−1 + 0.3|
                            // = 0.7 and a scale of 0.93; pages farther away stay at 0.9.
                            scaleX = 1f - pageOffset * 0.1f
                            scaleY = 1f - pageOffset * 0.1f
                        }
                    } else {
                        Modifier
                    }
            ) {
                // Converts the virtual page to the item index before building content.
                content(itemPosition(page))
            }
        }
    }
}

@Composable
private fun DrawIndicator(
    modifier: Modifier,
    indicator: CarouselBlockAppearance.Indicator,
    count: Int,
    position: Int,
) {
    // Both styles take the inactive and active colours from the appearance and differ only in how
    // each mark is sized and shaped.
    when (indicator.shape) {
        CarouselBlockAppearance.Indicator.Shape.CIRCLE ->
            CircleIndicators(
                count = count,
                position = position,
                modifier = modifier,
                color = Color(indicator.color),
                activeColor = Color(indicator.activeColor),
                circleSize = indicator.circleSize.composeDp,
                circleGap = indicator.circleGapX.composeDp,
            )

        CarouselBlockAppearance.Indicator.Shape.LINE ->
            LineIndicators(
                count = count,
                position = position,
                modifier = modifier,
                color = Color(indicator.color),
                activeColor = Color(indicator.activeColor),
                lineHeight = indicator.lineHeight.composeDp,
                lineWidth = indicator.lineWidth.composeDp,
                rounded = indicator.lineRounded,
                lineGap = indicator.lineGapX.composeDp,
            )
    }
}

@Composable
private fun CircleIndicators(
    count: Int,
    position: Int,
    modifier: Modifier,
    color: Color,
    activeColor: Color,
    circleSize: Dp,
    circleGap: Dp,
) {
    Row(modifier = modifier) {
        // count marks produce count − 1 gaps; 3 items give dot, gap, dot, gap, dot. Only index ==
        // position uses activeColor, so an out-of-range position highlights none.
        for (i in 0 until count) {
            Box(
                modifier =
                    Modifier
                        .background(if (i == position) activeColor else color, CircleShape)
                        .size(circleSize)
            )
            if (i < count - 1) {
                Spacer(
                    modifier =
                        Modifier
                            .width(circleGap)
                )
            }
        }
    }
}

@Composable
private fun LineIndicators(
    count: Int,
    position: Int,
    modifier: Modifier,
    color: Color,
    activeColor: Color,
    lineHeight: Dp,
    lineWidth: Dp,
    rounded: Boolean,
    lineGap: Dp,
) {
    Row(modifier = modifier) {
        for (i in 0 until count) {
            Box(
                modifier =
                    Modifier
                        .background(
                            if (i == position) activeColor else color,
                            if (rounded) RoundedCornerShape(lineHeight / 2) else RectangleShape,
                        )
                        .size(width = lineWidth, height = lineHeight)
            )
            if (i < count - 1) {
                Spacer(
                    modifier =
                        Modifier
                            .width(lineGap)
                )
            }
        }
    }
}
