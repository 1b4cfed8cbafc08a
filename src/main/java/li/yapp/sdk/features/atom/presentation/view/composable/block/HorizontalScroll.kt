/*
 * Shows a blueprint's items in a horizontally scrolling row that cross-fades each time the
 * blueprint's content flow emits. HorizontalScroll collects the content and hands each target to
 * InnerHorizontalScroll, which lays the items out in a LazyRow and leaves each item's drawing to
 * the caller's createItem. The row stays transparent until an item reports a size, then fades in.
 * It also re-provides LocalAtomScrollableContainerState, so nested items see bounds clipped to
 * this row and a scroll flag covering both this row and the outer container.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun HorizontalScroll(
    modifier: Modifier,
    blueprint: HorizontalScrollBlockViewBlueprint,
    fraction: Dp,
    createItem: @Composable (ViewBlueprint, Modifier) -> Unit
) {
    // Each new value from the content flow triggers recomposition and becomes the transition's
    // target.
    val content by blueprint.content.collectAsState()
    val transition = updateTransition(
        targetState = content,
        label = "HorizontalScroll.Cross-fade"
    )

    // While the 100ms linear fade runs, old and new content are both composed, each in its own
    // InnerHorizontalScroll with its own remembered state.
    transition.Crossfade(
        modifier = modifier,
        animationSpec = tween(
            durationMillis = 100,
            easing = LinearEasing
        )
    ) { target ->
        InnerHorizontalScroll(
            blueprint = blueprint,
            content = target,
            createItem = createItem
        )
    }
}

@Composable
private fun InnerHorizontalScroll(
    blueprint: HorizontalScrollBlockViewBlueprint,
    content: HorizontalScrollBlockViewBlueprint.Content,
    createItem: @Composable (ViewBlueprint, Modifier) -> Unit
) {
    // Set to true by an item's onSizeChanged and never reset, so the fade-in runs only once for
    // this content.
    val showContent = remember { mutableStateOf(false) }
    val contentAlpha by animateFloatAsState(targetValue = if (showContent.value) 1f else 0f)
    val listState = rememberLazyListState()

    // Starts at Rect.Zero and is updated from the LazyRow's onGloballyPositioned after each
    // layout.
    var containerBounds by remember { mutableStateOf(Rect.Zero) }
    val containerState = LocalAtomScrollableContainerState.current
    // A new state object is built whenever containerBounds changes. Its bounds are fixed when it
    // is built, while isScrollInProgress is read live on every access.
    val atomScrollableContainerState by remember(containerBounds) {
        derivedStateOf {
            object : AtomScrollableContainerState {
                /**
                 * Keeps only the overlap with the outer container, e.g. a row spanning x 0–1080
                 * inside a parent spanning x 0–800 reports x 0–800.
                 */
                override val containerBoundsInWindow: Rect =
                    containerBounds.intersect(containerState.containerBoundsInWindow)

                /**
                 * True while either this row or the enclosing container is scrolling.
                 */
                override val isScrollInProgress: Boolean
                    get() = listState.isScrollInProgress or containerState.isScrollInProgress
            }
        }
    }

    CompositionLocalProvider(
        LocalAtomScrollableContainerState provides atomScrollableContainerState,
    ) {
        LazyRow(
            state = listState,
            modifier = Modifier
                .alpha(alpha = contentAlpha)
                .onGloballyPositioned {
                    // Window coordinates make these bounds comparable with the outer container's
                    // bounds when they are intersected.
                    containerBounds = it.boundsInWindow()
                }
        ) {
            // Spacing is emitted inside each item. The first item gets the left padding before it,
            // each later item gets dividerWidth before it, and the last item also gets the right
            // padding after it. Three items give: left, item, divider, item, divider, item, right.
            itemsIndexed(content.items) { index, item ->
                //アイテム間の空白
                if (index == 0) {
                    Spacer(modifier = Modifier.width(Dp.getComposeDp(content.padding.left)))
                } else {
                    Spacer(modifier = Modifier.width(Dp.getComposeDp(blueprint.dividerWidth)))
                }

                // fillParentMaxWidth sizes each item as a share of the row, e.g. 0.8 on a 400dp
                // row gives 320dp. The onSizeChanged hook is what reveals the row.
                val itemBlueprint = item.blueprint
                // アイテム
                createItem(
                    itemBlueprint,
                    Modifier
                        .fillParentMaxWidth(content.itemWidthFraction)
                        .wrapContentHeight()
                        .onSizeChanged { showContent.value = true }
                )

                //後ろの空白
                if (index == content.items.size - 1) {
                    Spacer(modifier = Modifier.width(Dp.getComposeDp(content.padding.right)))
                }
            }
        }
    }
}
