package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.constrainHeight
import java.util.WeakHashMap
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer

/**
 * Draws one group, block or item of the main space with the modifier the space gives it.
 */
typealias GridItemContentFunction = @Composable (ViewBlueprint, Modifier) -> Unit

/**
 * An entry of the main space's flat list of groups, blocks and grid items, with its index there.
 */
internal data class IndexedBlueprint(
    val index: Int,
    val blueprint: ViewBlueprint,
)

/**
 * The inner corner radii (in pixels, x and y apart) a container's children are clipped to.
 */
internal data class InnerCornerRadius(
    val topLeft: Offset,
    val topRight: Offset,
    val bottomRight: Offset,
    val bottomLeft: Offset,
)

/**
 * A measured part of the space: where it ends (content coordinates) and what to place.
 */
internal data class MeasuredSection(
    val bottom: Int,
    val layoutItems: List<MeasureResult.LayoutItem>,
)

internal class MeasureResult private constructor() {
    /**
     * A measured placeable: [top] and [left] in content coordinates, [height] the height of the
     * part it belongs to, [bottomMargin] the part's bottom margin in pixels.
     */
    data class LayoutItem(
        val index: Int,
        val type: Type,
        val placeable: Placeable,
        val top: Int,
        val left: Int,
        val height: Int,
        val bottomMargin: Int,
    ) {
        enum class Type {
            GROUP,
            BLOCK,
            ITEM,
        }
    }
}

/**
 * The box of a rounded container (group or grid block) in the space's coordinates: [bounds]
 * inside its margin, [borderWidth] in pixels inside that. Its children are clipped to the area
 * inside the border.
 */
internal data class ContainerShape(
    val bounds: Rect,
    val borderWidth: Rect,
)

/**
 * Supplies the main space's entries to its lazy layout. Vertical groups and grid blocks draw only
 * their box here (the layout places their blocks and items itself); other groups, blocks and
 * items are drawn by the matching factory. Blocks and items are clipped to the rounded boxes they
 * sit in.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class MainSpaceItemProvider(
    private val density: Density,
    private val groupFactory: GridItemContentFunction,
    private val blockFactory: GridItemContentFunction,
    private val itemFactory: GridItemContentFunction,
    private val items: List<AtomSpaceItemProvider.Item>,
    private val state: MainSpaceState,
) : LazyLayoutItemProvider {

    /** The boxes of the rounded containers measured last, keyed by their blueprints. */
    val containerShapes: MutableMap<ViewBlueprint, ContainerShape> = WeakHashMap()

    /** The coordinates of the space's layout, to place the clip shapes of its children. */
    var layoutCoordinates: LayoutCoordinates? = null

    override val itemCount: Int
        get() = items.size

    /**
     * Shrinks [layoutBounds] by [margin] on each side; [border]'s widths are kept apart for the
     * clip of the container's children.
     */
    fun createContainerShape(layoutBounds: IntRect, margin: RectDp, border: Border): ContainerShape =
        with(density) {
            ContainerShape(
                bounds = Rect(
                    left = layoutBounds.left + margin.left.composeDp.toPx(),
                    top = layoutBounds.top + margin.top.composeDp.toPx(),
                    right = layoutBounds.right - margin.right.composeDp.toPx(),
                    bottom = layoutBounds.bottom - margin.bottom.composeDp.toPx(),
                ),
                borderWidth = Rect(
                    left = border.width.left.composeDp.toPx(),
                    top = border.width.top.composeDp.toPx(),
                    right = border.width.right.composeDp.toPx(),
                    bottom = border.width.bottom.composeDp.toPx(),
                ),
            )
        }

    @Composable
    override fun Item(index: Int, key: Any) {
        val item = items[index]
        when (val blueprint = item.blueprint) {
            is VerticalGroupViewBlueprint -> AtomContainer(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().clipContainers(item.clipContainers),
                background = blueprint.background,
                verticalAlignment = VerticalAlignment.Top,
                border = blueprint.border,
                margin = blueprint.margin,
                padding = RectDp.EMPTY,
                cornerRadius = blueprint.cornerRadius,
                elevation = blueprint.elevation,
            ) {}
            is GridBlockViewBlueprint -> AtomContainer(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().clipContainers(item.clipContainers),
                background = blueprint.background,
                verticalAlignment = VerticalAlignment.Top,
                border = blueprint.border,
                margin = blueprint.margin,
                padding = RectDp.EMPTY,
                cornerRadius = blueprint.cornerRadius,
                elevation = blueprint.elevation,
            ) {}
            is GroupViewBlueprint -> groupFactory(
                blueprint,
                Modifier.fillMaxWidth().wrapContentHeight().reportSizeChange(blueprint),
            )
            is BlockViewBlueprint -> blockFactory(
                blueprint,
                Modifier.fillMaxWidth().wrapContentHeight().reportSizeChange(blueprint)
                    .clipContainers(item.clipContainers),
            )
            is ItemViewBlueprint -> itemFactory(
                blueprint,
                Modifier.fillMaxWidth().wrapContentHeight().reportSizeChange(blueprint)
                    .clipContainers(item.clipContainers),
            )
            else -> Unit
        }
    }

    /** Tells the state when the entry's height changes after it was first measured. */
    @Composable
    private fun Modifier.reportSizeChange(blueprint: ViewBlueprint): Modifier {
        val lastHeight = remember(blueprint) { intArrayOf(-1) }
        return onSizeChanged { size ->
            val oldHeight = lastHeight[0]
            if (oldHeight >= 0 && oldHeight != size.height) {
                state.onContentSizeChanged(blueprint, oldHeight, size.height)
            }
            lastHeight[0] = size.height
        }
    }

    /**
     * Clips the entry to the inside of each rounded container it sits in, with the inner corner
     * radii the container leaves.
     */
    @Composable
    private fun Modifier.clipContainers(containers: List<AtomSpaceItemProvider.Item.Container>): Modifier {
        if (containers.isEmpty()) return this
        var position by remember { mutableStateOf<Offset?>(null) }
        return onGloballyPositioned { coordinates ->
            val layout = layoutCoordinates
            position = if (layout != null && layout.isAttached && coordinates.isAttached) {
                layout.localPositionOf(coordinates, Offset.Zero)
            } else {
                null
            }
        }.drawWithContent {
            val topLeft = position
            if (topLeft == null) {
                drawContent()
                return@drawWithContent
            }
            val path = Path()
            var clipped = false
            containers.forEach { container ->
                val shape = containerShapes[container.blueprint] ?: return@forEach
                val inner = Rect(
                    left = shape.bounds.left + shape.borderWidth.left,
                    top = shape.bounds.top + shape.borderWidth.top,
                    right = shape.bounds.right - shape.borderWidth.right,
                    bottom = shape.bounds.bottom - shape.borderWidth.bottom,
                ).translate(-topLeft.x, -topLeft.y)
                val radius = container.innerCornerRadius
                val roundRect = RoundRect(
                    rect = inner,
                    topLeft = CornerRadius(radius.topLeft.x, radius.topLeft.y),
                    topRight = CornerRadius(radius.topRight.x, radius.topRight.y),
                    bottomRight = CornerRadius(radius.bottomRight.x, radius.bottomRight.y),
                    bottomLeft = CornerRadius(radius.bottomLeft.x, radius.bottomLeft.y),
                )
                if (!clipped) {
                    path.addRoundRect(roundRect)
                    clipped = true
                } else {
                    val next = Path().apply { addRoundRect(roundRect) }
                    path.op(path, next, androidx.compose.ui.graphics.PathOperation.Intersect)
                }
            }
            if (clipped) {
                clipPath(path) { this@drawWithContent.drawContent() }
            } else {
                drawContent()
            }
        }
    }
}

/**
 * Lays out the main space's entries top to bottom, scrolled by [state]. Groups above and inside
 * the visible area are measured and placed; measuring stops below it. With an unbounded height
 * everything is measured and the space takes the content's height. Whenever the whole content
 * has been measured its height is reported.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MainSpaceLayout(
    modifier: Modifier,
    state: MainSpaceState,
    scrollState: ScrollState,
    itemProvider: MainSpaceItemProvider,
    itemBlueprints: List<ViewBlueprint>,
    density: Density,
    margin: RectDp,
    onContentsHeightMeasurementComplete: (Dp?) -> Unit,
    onContainerBoundsChange: (Rect) -> Unit,
) {
    // グループ → ブロック → グリッドのアイテムの親子関係を、平らな並びから組み立てる
    val structure = remember(itemBlueprints) { SpaceStructure(itemBlueprints) }

    LazyLayout(
        itemProvider = { itemProvider },
        modifier = modifier
            .then(state.requiredModifier)
            .onGloballyPositioned {
                itemProvider.layoutCoordinates = it
                onContainerBoundsChange(it.boundsInWindow())
            }
            .clipToBounds()
            .scrollable(state = state, orientation = Orientation.Vertical),
    ) { constraints ->
        val width = constraints.maxWidth
        val bounded = constraints.hasBoundedHeight
        val viewportHeight = if (bounded) constraints.maxHeight else Int.MAX_VALUE

        var offset = if (bounded) state.applyScrollDelta() else 0
        var measured = measureSpace(this, itemProvider, density, structure, width, offset, viewportHeight, bounded)
        if (measured.reachedEnd && bounded) {
            val maxOffset = maxOf(measured.contentsHeight - viewportHeight, 0)
            if (offset > maxOffset) {
                // コンテンツが短くなった場合は、末尾が表示領域の下端に来るよう戻す
                offset = maxOffset
                measured = measureSpace(this, itemProvider, density, structure, width, offset, viewportHeight, bounded)
            }
        }
        if (bounded) {
            state.updateLayoutTopOffset(offset)
        }
        if (measured.reachedEnd) {
            state.onContentsSizeFullMeasured(measured.contentsHeight, if (bounded) viewportHeight else measured.contentsHeight)
            onContentsHeightMeasurementComplete(Dp(measured.contentsHeight / density.density))
        }
        val layoutHeight = if (bounded) {
            constraints.maxHeight
        } else {
            constraints.constrainHeight(measured.contentsHeight)
        }
        layout(width, layoutHeight) {
            measured.layoutItems.forEach { item ->
                item.placeable.placeRelative(item.left, item.top - offset)
            }
        }
    }
}

/**
 * The entries of the space grouped: each group's blocks, and each grid block's items.
 */
private class SpaceStructure(blueprints: List<ViewBlueprint>) {
    val groups = mutableListOf<IndexedBlueprint>()
    val blocks = HashMap<Int, MutableList<IndexedBlueprint>>()
    val items = HashMap<Int, MutableList<IndexedBlueprint>>()

    init {
        var group: IndexedBlueprint? = null
        var block: IndexedBlueprint? = null
        blueprints.forEachIndexed { index, blueprint ->
            val indexed = IndexedBlueprint(index, blueprint)
            when (blueprint) {
                is GroupViewBlueprint -> {
                    groups.add(indexed)
                    group = indexed
                    block = null
                }
                is BlockViewBlueprint -> {
                    group?.let { blocks.getOrPut(it.index) { mutableListOf() }.add(indexed) }
                    block = indexed
                }
                else -> {
                    block?.let { items.getOrPut(it.index) { mutableListOf() }.add(indexed) }
                }
            }
        }
    }

    fun blocksOf(group: IndexedBlueprint): List<IndexedBlueprint> = blocks[group.index].orEmpty()

    fun itemsOf(block: IndexedBlueprint): List<IndexedBlueprint> = items[block.index].orEmpty()
}

private class MeasuredSpace(
    val layoutItems: List<MeasureResult.LayoutItem>,
    val contentsHeight: Int,
    val reachedEnd: Boolean,
)

@OptIn(ExperimentalFoundationApi::class)
private fun measureSpace(
    scope: LazyLayoutMeasureScope,
    itemProvider: MainSpaceItemProvider,
    density: Density,
    structure: SpaceStructure,
    width: Int,
    offset: Int,
    viewportHeight: Int,
    bounded: Boolean,
): MeasuredSpace {
    val layoutItems = ArrayList<MeasureResult.LayoutItem>()
    val viewportBottom = if (bounded) offset + viewportHeight else Int.MAX_VALUE
    var y = 0
    var reachedEnd = true
    for (group in structure.groups) {
        if (bounded && y >= viewportBottom) {
            reachedEnd = false
            break
        }
        val section = if (group.blueprint is VerticalGroupViewBlueprint) {
            measureVerticalGroup(
                scope = scope,
                itemProvider = itemProvider,
                density = density,
                top = y,
                left = 0,
                width = width,
                viewportTop = offset,
                viewportHeight = if (bounded) viewportHeight else Int.MAX_VALUE - offset,
                group = group,
                blocksOf = structure::blocksOf,
                itemsOf = structure::itemsOf,
            )
        } else {
            measureGroup(scope, y, 0, Constraints(maxWidth = width), group)
        }
        layoutItems.addAll(section.layoutItems)
        y = section.bottom
    }
    return MeasuredSpace(layoutItems, y, reachedEnd)
}
