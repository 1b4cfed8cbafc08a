/*
 * Builds the main scrolling space of an atom screen and supplies the helpers that measure its
 * groups. MainSpace draws the space's background, margin and padding, then hands its groups to
 * MainSpaceContents. MainSpaceContents flattens the group blueprints into one flow-backed list of
 * items, where each block and grid item notes the rounded containers that enclose it. That list
 * feeds a MainSpaceItemProvider and MainSpaceLayout, and the container's bounds are published to
 * children through a composition local. measureGroup and measureVerticalGroup stack placeables
 * from top to bottom inside a LazyLayoutMeasureScope, return a MeasuredSection with the bottom
 * edge and the layout items, and keep itemProvider.containerShapes in step with each rounded group
 * or block.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.util.AtomScrollableContainerState
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState

/**
 * Wraps the contents in an AtomContainer with top alignment, an empty border, zero corner radius
 * and zero elevation, so the space's own box shows only its background, margin and padding. The
 * same margin is also passed down to the contents.
 */
@Composable
internal fun MainSpace(
    modifier: Modifier,
    state: MainSpaceState,
    blueprint: MainSpaceViewBlueprint,
    groupFactory: GridItemContentFunction,
    blockFactory: GridItemContentFunction,
    itemFactory: GridItemContentFunction,
    onContentsHeightMeasurementComplete: (Dp?) -> Unit,
) {
    AtomContainer(
        modifier = modifier,
        background = blueprint.background,
        verticalAlignment = VerticalAlignment.Top,
        border = Border(0, RectDp.EMPTY),
        margin = blueprint.margin,
        padding = blueprint.padding,
        cornerRadius = Dp(0f),
        elevation = Dp(0f),
    ) {
        MainSpaceContents(
            modifier = Modifier,
            state = state,
            blueprints = blueprint.groups,
            margin = blueprint.margin,
            groupFactory = groupFactory,
            blockFactory = blockFactory,
            itemFactory = itemFactory,
            onContentsHeightMeasurementComplete = onContentsHeightMeasurementComplete,
        )
    }
}

/**
 * Turns the group blueprints into a flat item list and sets up the provider, scroll state and
 * scrollable-container local that MainSpaceLayout needs.
 */
@Composable
private fun MainSpaceContents(
    modifier: Modifier,
    state: MainSpaceState,
    blueprints: List<GroupViewBlueprint>,
    margin: RectDp,
    groupFactory: GridItemContentFunction,
    blockFactory: GridItemContentFunction,
    itemFactory: GridItemContentFunction,
    onContentsHeightMeasurementComplete: (Dp?) -> Unit,
) {
    // Read once here and captured by the corner-radius conversions below, which need pixel values.
    val density = LocalDensity.current
    // The flow is rebuilt only when the blueprints key changes. Each group yields several flows,
    // and combine emits nothing until every flow has emitted once; it then concatenates their
    // lists in order. For example, a vertical group with one grid block and one other block gives
    // three flows: [group], [grid block, its items…] and [other block].
    val itemsFlow = remember(blueprints) {
        combine(
            blueprints.flatMap { groupBlueprint ->
                when (groupBlueprint) {
                    is VerticalGroupViewBlueprint -> {
                        // Null when the group radius is zero or less. Otherwise, each corner gets
                        // the group radius minus the border width of the sides that meet there, in
                        // pixels.
                        val cornerRadius = groupBlueprint.cornerRadius
                            .takeIf { it > 0.dp }
                            ?.let {
                                createInnerCornerRadius(
                                    density = density,
                                    groupCornerRadius = it,
                                    groupBorder = groupBlueprint.border.width,
                                )
                            }
                        // The group's own item always comes before its blocks and carries no
                        // container entries.
                        listOf(
                            flowOf(
                                listOf(
                                    AtomSpaceItemProvider.Item(groupBlueprint)
                                )
                            )
                        ) + groupBlueprint.blocks.map { blockBlueprint ->
                            when (blockBlueprint) {
                                is GridBlockViewBlueprint -> {
                                    // Grid content is itself a flow, so this part of the list is
                                    // re-emitted whenever the block's content changes.
                                    blockBlueprint.content
                                        .map { gridBlockContent ->
                                            if (gridBlockContent.items.isEmpty()) {
                                                // An empty grid drops both the block and its items
                                                // from the list. This matches measureVerticalGroup,
                                                // which gives such a block a zero-height section.
                                                emptyList()
                                            } else {
                                                // The block's inner radius is derived from its own
                                                // radius and border, the same way the group's radius
                                                // is derived at the top.
                                                val blockCornerRadius = blockBlueprint.cornerRadius
                                                    .takeIf { it > 0.dp }
                                                    ?.let {
                                                        createInnerCornerRadius(
                                                            density = density,
                                                            groupCornerRadius = it,
                                                            groupBorder = blockBlueprint.border.width,
                                                        )
                                                    }
                                                // The grid block is clipped only by its group's
                                                // container. Each of its items lists the group
                                                // container first and the block container second,
                                                // and either entry is left out when that radius is
                                                // null.
                                                listOf(
                                                    AtomSpaceItemProvider.Item(
                                                        blockBlueprint,
                                                        listOfNotNull(
                                                            cornerRadius?.let {
                                                                AtomSpaceItemProvider.Item.Container(
                                                                    groupBlueprint,
                                                                    it,
                                                                )
                                                            }
                                                        ),
                                                    )
                                                ) + gridBlockContent.items.map { item ->
                                                    AtomSpaceItemProvider.Item(
                                                        item.blueprint,
                                                        listOfNotNull(
                                                            cornerRadius?.let {
                                                                AtomSpaceItemProvider.Item.Container(
                                                                    groupBlueprint,
                                                                    it,
                                                                )
                                                            },
                                                            blockCornerRadius?.let {
                                                                AtomSpaceItemProvider.Item.Container(
                                                                    blockBlueprint,
                                                                    it,
                                                                )
                                                            },
                                                        ),
                                                    )
                                                }
                                            }
                                        }
                                }
                                else -> flowOf(
                                    listOf(
                                        AtomSpaceItemProvider.Item(
                                            blockBlueprint,
                                            listOfNotNull(
                                                cornerRadius?.let { cornerRadius ->
                                                    AtomSpaceItemProvider.Item.Container(
                                                        groupBlueprint,
                                                        cornerRadius,
                                                    )
                                                }
                                            ),
                                        )
                                    )
                                )
                            }
                        }
                    }
                    else -> listOf(
                        flowOf(
                            listOf(
                                AtomSpaceItemProvider.Item(groupBlueprint)
                            )
                        )
                    )
                }
            }
        ) { blocks ->
            blocks.flatMap { it }
        }
    }.collectAsState(initial = emptyList())

    // derivedStateOf re-runs only when a state it reads changes, here itemsFlow.value, so a new
    // provider is built for each new item list. density, the factories and state are the values
    // captured when this remember first ran.
    val itemProvider by remember {
        derivedStateOf {
            MainSpaceItemProvider(
                density,
                groupFactory,
                blockFactory,
                itemFactory,
                itemsFlow.value,
                state,
            )
        }
    }
    val scrollState = rememberScrollState()
    // Recomputed only when the item list changes, so the layout receives a stable list between
    // emissions.
    val itemBlueprints = remember(itemsFlow.value) {
        itemsFlow.value.map { it.blueprint }
    }
    // Written by the layout through onContainerBoundsChange; Rect.Zero until the first report.
    var containerBounds by remember { mutableStateOf(Rect.Zero) }
    // Keyed on containerBounds, so each new bounds value yields a new state object and readers of
    // the local recompose.
    val atomScrollableContainerState by remember(containerBounds) {
        derivedStateOf {
            object : AtomScrollableContainerState {
                override val containerBoundsInWindow: Rect = containerBounds

                /**
                 * A getter rather than a stored value, so each read reflects the current scroll of
                 * state.
                 */
                override val isScrollInProgress: Boolean
                    get() = state.isScrollInProgress
            }
        }
    }

    // Blocks and items inside the layout find the container bounds and scroll status through
    // LocalAtomScrollableContainerState.
    CompositionLocalProvider(
        LocalAtomScrollableContainerState provides atomScrollableContainerState,
    ) {
        MainSpaceLayout(
            modifier = modifier,
            state = state,
            scrollState = scrollState,
            itemProvider = itemProvider,
            itemBlueprints = itemBlueprints,
            density = density,
            margin = margin,
            onContentsHeightMeasurementComplete = onContentsHeightMeasurementComplete,
            onContainerBoundsChange = { containerBounds = it },
        )
    }
}

/**
 * グループ自身をそのまま計測し、上から順に配置位置を求める
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun measureGroup(
    scope: LazyLayoutMeasureScope,
    top: Int,
    left: Int,
    constraints: Constraints,
    group: IndexedBlueprint,
): MeasuredSection {
    // y begins at top and grows by each placeable's height. With top = 100 and placeables 40 and
    // 60 high, they sit at 100 and 140 and the section bottom is 200.
    var y = top
    // The group is measured with the caller's constraints as they are; every result becomes a
    // GROUP entry whose last field is 0.
    val layoutItems = scope.measure(group.index, constraints).map { placeable ->
        MeasureResult.LayoutItem(
            group.index,
            MeasureResult.LayoutItem.Type.GROUP,
            placeable,
            y,
            left,
            placeable.height,
            0,
        ).also { y += placeable.height }
    }
    return MeasuredSection(y, layoutItems)
}

/**
 * 縦並びグループ内のブロック（グリッドの場合はそのアイテムも）を上から順に計測し、
 * 表示範囲に入るものだけを配置対象にする。角丸を持つグループ・ブロックはコンテナ形状も更新する
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun measureVerticalGroup(
    scope: LazyLayoutMeasureScope,
    itemProvider: MainSpaceItemProvider,
    density: Density,
    top: Int,
    left: Int,
    width: Int,
    viewportTop: Int,
    viewportHeight: Int,
    group: IndexedBlueprint,
    blocksOf: (IndexedBlueprint) -> List<IndexedBlueprint>,
    itemsOf: (IndexedBlueprint) -> List<IndexedBlueprint>,
): MeasuredSection = with(density) {
    // blocksOf decides which blocks belong to this group. The cast below requires the group to be
    // a VerticalGroupViewBlueprint.
    val blocks = blocksOf(group)
    val groupBlueprint = group.blueprint as VerticalGroupViewBlueprint
    // Margin, padding and border width are summed per side; each is then converted to pixels and
    // truncated to Int where it is used.
    val groupInsets = groupBlueprint.margin + groupBlueprint.padding + groupBlueprint.border.width
    var y = top + groupInsets.top.composeDp.toPx().toInt()
    val layoutItems = ArrayList<MeasureResult.LayoutItem>()
    for (block in blocks) {
        // Grid blocks are laid out cell by cell here, while any other block is measured as one
        // piece.
        val section = if (block.blueprint is GridBlockViewBlueprint) {
            // The block's left edge and width lie inside the group's left and right insets.
            val blockLeft = groupInsets.left.composeDp.toPx().toInt() + left
            val blockWidth = width - (groupInsets.left + groupInsets.right).composeDp.toPx().toInt()
            val blockBlueprint = block.blueprint as GridBlockViewBlueprint
            val indexedBlock = IndexedBlueprint(block.index, blockBlueprint)
            val items = itemsOf(indexedBlock)
            // A grid with no items takes no height, and y stays where it was.
            if (items.isEmpty()) {
                MeasuredSection(y, emptyList())
            } else {
                // When the first item is an EmptyItemViewBlueprint, the block drops its padding
                // and uses a single column.
                val isEmptyItem =
                    (items.getOrNull(0)?.blueprint as ItemViewBlueprint?) is EmptyItemViewBlueprint
                val blockPadding = if (isEmptyItem) RectDp.EMPTY else blockBlueprint.padding
                val blockInsets = blockBlueprint.margin + blockPadding + blockBlueprint.border.width
                var itemTop = blockInsets.top.composeDp.toPx().toInt() + y
                val itemLeft = blockInsets.left.composeDp.toPx().toInt() + blockLeft
                // Clamped at 0 so that wide insets cannot produce a negative width.
                val contentWidth = max(
                    blockWidth - (blockInsets.left + blockInsets.right).composeDp.toPx().toInt(),
                    0,
                )
                val columnCount = if (isEmptyItem) 1 else blockBlueprint.columnCount
                val dividerSize = blockBlueprint.dividerSize
                val itemLayoutItems = ArrayList<MeasureResult.LayoutItem>()
                val (dividerWidth, dividerHeight) = listOf(
                    dividerSize.width.composeDp.toPx().toInt(),
                    dividerSize.height.composeDp.toPx().toInt(),
                )
                // Example: contentWidth 300, 3 columns and a 6 px divider give (300 − 2·6) / 3 =
                // 96 px per column. Integer division drops any remainder.
                val columnWidth = max(contentWidth - (columnCount - 1) * dividerWidth, 0) / columnCount
                // Ceiling division: 7 items in 3 columns gives 2 + 1 = 3 rows.
                val rowCount = items.size / columnCount + if (items.size % columnCount > 0) 1 else 0
                for (row in 0 until rowCount) {
                    var rowHeight = 0
                    for (column in 0 until columnCount) {
                        val position = row * columnCount + column
                        // The last row may be only partly filled.
                        if (position >= items.size) {
                            break
                        }
                        val itemIndex = items[position].index
                        var itemPlaceableTop = itemTop
                        // Each cell gets the column width and unbounded height. When an item
                        // yields several placeables, they are stacked within the cell.
                        scope.measure(
                            itemIndex,
                            Constraints(maxWidth = columnWidth, maxHeight = Int.MAX_VALUE),
                        ).forEach { placeable ->
                            if (itemTop < viewportTop + viewportHeight) {
                                itemLayoutItems.add(
                                    MeasureResult.LayoutItem(
                                        itemIndex,
                                        MeasureResult.LayoutItem.Type.ITEM,
                                        placeable,
                                        itemPlaceableTop,
                                        (columnWidth + dividerWidth) * column + itemLeft,
                                        placeable.height,
                                        0,
                                    )
                                )
                            }
                            itemPlaceableTop += placeable.height
                        }
                        // A row is as tall as its tallest cell.
                        rowHeight = max(rowHeight, itemPlaceableTop - itemTop)
                    }
                    itemTop += rowHeight + dividerHeight
                }
                // Removes the divider added after the last row and adds the bottom inset. Two rows
                // of 50 and 60 with an 8 px divider put the bottom at start + 118 before the
                // inset.
                val blockBottom = itemTop - dividerHeight + blockInsets.bottom.composeDp.toPx().toInt()
                val blockHeight = blockBottom - y
                // The block background is measured to the height computed from its items, capped
                // by clampMeasureSize for this width.
                val blockPlaceables = scope.measure(
                    indexedBlock.index,
                    Constraints(
                        maxWidth = blockWidth,
                        maxHeight = min(blockHeight, clampMeasureSize(blockWidth)),
                    ),
                )
                var blockPlaceableTop = y
                // The entry's height is the computed blockHeight, not the placeable's height, and
                // the bottom margin is carried in the last field.
                val blockLayoutItems = blockPlaceables.map { placeable ->
                    MeasureResult.LayoutItem(
                        indexedBlock.index,
                        MeasureResult.LayoutItem.Type.BLOCK,
                        placeable,
                        blockPlaceableTop,
                        blockLeft,
                        blockHeight,
                        blockBlueprint.margin.bottom.composeDp.toPx().toInt(),
                    ).also { blockPlaceableTop += placeable.height }
                }
                // Container shapes use coordinates relative to the viewport top, not to the
                // content top.
                val blockTop = y - viewportTop
                val blockMeasuredWidth = blockPlaceables.getOrNull(0)?.width ?: 0
                // The shape is keyed by the blueprint and is removed again when the block has no
                // radius, so the map holds only current rounded blocks.
                if (blockBlueprint.cornerRadius > 0.dp) {
                    itemProvider.containerShapes[blockBlueprint] = itemProvider.createContainerShape(
                        IntRect(blockLeft, blockTop, blockLeft + blockMeasuredWidth, blockHeight + blockTop),
                        blockBlueprint.margin,
                        blockBlueprint.border,
                    )
                } else {
                    itemProvider.containerShapes.remove(blockBlueprint)
                }
                // The block's entries come before its items, so the background precedes the cells
                // in the list.
                MeasuredSection(blockBottom, blockLayoutItems + itemLayoutItems)
            }
        } else {
            // Non-grid blocks get the inner width and unbounded height; the section bottom is the
            // sum of their placeable heights.
            val blockLeft = groupInsets.left.composeDp.toPx().toInt() + left
            val constraints = Constraints(
                maxWidth = width - (groupInsets.left + groupInsets.right).composeDp.toPx().toInt(),
            )
            var blockPlaceableTop = y
            val blockLayoutItems = scope.measure(block.index, constraints).map { placeable ->
                MeasureResult.LayoutItem(
                    block.index,
                    MeasureResult.LayoutItem.Type.BLOCK,
                    placeable,
                    blockPlaceableTop,
                    blockLeft,
                    placeable.height,
                    0,
                ).also { blockPlaceableTop += placeable.height }
            }
            MeasuredSection(blockPlaceableTop, blockLayoutItems)
        }
        val viewportBottom = viewportTop + viewportHeight
        // A section joins the layout only if its top lies above the viewport bottom.
        if (y < viewportBottom) {
            layoutItems.addAll(section.layoutItems)
        }
        y = section.bottom
        // 角丸を持つグループはコンテナの高さを求めるため、表示範囲外のブロックも計測し続ける
        if (y >= viewportBottom && groupBlueprint.cornerRadius == 0.dp) {
            // Blocks after this one are not measured, so the group height covers only the blocks
            // measured so far.
            break
        }
    }
    // Adds the group's bottom inset below the last measured block.
    val groupBottom = groupInsets.bottom.composeDp.toPx().toInt() + y
    val groupHeight = groupBottom - top
    // The group background is measured to the full stacked height, capped by clampMeasureSize for
    // the group width.
    val groupPlaceables = scope.measure(
        group.index,
        Constraints(maxWidth = width, maxHeight = min(groupHeight, clampMeasureSize(width))),
    )
    var groupPlaceableTop = top
    val groupLayoutItems = groupPlaceables.map { placeable ->
        MeasureResult.LayoutItem(
            group.index,
            MeasureResult.LayoutItem.Type.GROUP,
            placeable,
            groupPlaceableTop,
            left,
            groupHeight,
            groupBlueprint.margin.bottom.composeDp.toPx().toInt(),
        ).also { groupPlaceableTop += placeable.height }
    }
    // Same viewport-relative coordinates as the block shapes above.
    val groupTop = top - viewportTop
    val groupWidth = groupPlaceables.getOrNull(0)?.width ?: 0
    if (groupBlueprint.cornerRadius > 0.dp) {
        itemProvider.containerShapes[groupBlueprint] = itemProvider.createContainerShape(
            IntRect(left, groupTop, groupWidth + left, groupHeight + groupTop),
            groupBlueprint.margin,
            groupBlueprint.border,
        )
    } else {
        itemProvider.containerShapes.remove(groupBlueprint)
    }
    // Group entries come first, followed by those of its blocks and items.
    MeasuredSection(groupBottom, groupLayoutItems + layoutItems)
}

/**
 * 幅に応じて、Constraints が一緒に保持できる最大の高さを返す
 */
private fun clampMeasureSize(size: Int): Int {
    // Maps a width to the largest height used with it. A width of 1080 gives 262142, 20000 gives
    // 65534, and an unbounded width (Int.MAX_VALUE) takes the first branch, 262142.
    return when {
        size == Int.MAX_VALUE -> 262142
        size < 8191 -> 262142
        size < 32767 -> 65534
        size < 65535 -> 32766
        else -> 8190
    }
}

/**
 * エッジの丸みをgroupから減算して，groupの子要素が持つべきコーナーの丸み（子要素の半径）を求める
 */
private fun createInnerCornerRadius(
    density: Density,
    groupCornerRadius: Dp,
    groupBorder: RectDp,
): InnerCornerRadius {
    // Each corner's horizontal radius subtracts the left or right border and its vertical radius
    // subtracts the top or bottom border, floored at 0. For example, a radius of 12 dp with a 2 dp
    // left border and a 4 dp top border at density 2 gives topLeft = (20, 16) px.
    return InnerCornerRadius(
        topLeft = Offset(
            x = maxOf(
                a = density.run { (groupCornerRadius - groupBorder.left).composeDp.toPx() },
                b = 0f
            ),
            y = maxOf(
                a = density.run { (groupCornerRadius - groupBorder.top).composeDp.toPx() },
                b = 0f
            ),
        ),
        topRight = Offset(
            x = maxOf(
                a = density.run { (groupCornerRadius - groupBorder.right).composeDp.toPx() },
                b = 0f
            ),
            y = maxOf(
                a = density.run { (groupCornerRadius - groupBorder.top).composeDp.toPx() },
                b = 0f
            ),
        ),
        bottomRight = Offset(
            x = maxOf(
                a = density.run { (groupCornerRadius - groupBorder.right).composeDp.toPx() },
                b = 0f
            ),
            y = maxOf(
                a = density.run { (groupCornerRadius - groupBorder.bottom).composeDp.toPx() },
                b = 0f
            ),
        ),
        bottomLeft = Offset(
            x = maxOf(
                a = density.run { (groupCornerRadius - groupBorder.left).composeDp.toPx() },
                b = 0f
            ),
            y = maxOf(
                a = density.run { (groupCornerRadius - groupBorder.bottom).composeDp.toPx() },
                b = 0f
            ),
        ),
    )
}
