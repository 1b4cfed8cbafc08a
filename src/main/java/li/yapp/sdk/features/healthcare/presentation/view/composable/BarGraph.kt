package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import li.yapp.sdk.features.healthcare.presentation.entity.GraphParams
import li.yapp.sdk.features.healthcare.presentation.entity.PopupAlign
import li.yapp.sdk.features.introduction.presentation.model.GraphData
import java.time.format.DateTimeFormatter

private val BAR_COLOR = Color(0xFF2E7D32)
private val POPUP_BODY_COLOR = Color(0xFF616161)
private val labelFormatter = DateTimeFormatter.ofPattern("M/d")
private val popupDateFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")

/** Up to this many bars each day is named under its bar; past it, every seventh day from the last. */
private const val LABEL_EVERY_DAY = 7

/**
 * The steps of [items], a bar a day, oldest first. Tapping a bar or its day hands its index to
 * [onSelect]; the day at [selectedIndex] shows its steps and date in a popup over the graph.
 */
@Composable
fun BarGraph(
    items: List<GraphData>,
    params: GraphParams,
    selectedIndex: Int?,
    onSelect: (Int) -> Unit = {},
) {
    var graphWidth by remember { mutableIntStateOf(0) }
    val selected = selectedIndex?.let { items.getOrNull(it) }
    BarGraph(
        params,
        popupAlign(selectedIndex, items.size, graphWidth, params, LocalDensity.current),
        selected?.let { "%,d".format(it.value) }.orEmpty(),
        selected?.date?.format(popupDateFormatter).orEmpty(),
        items.map { it.value },
        items.mapIndexed { index, item ->
            if (items.size <= LABEL_EVERY_DAY || (items.size - 1 - index) % LABEL_EVERY_DAY == 0) {
                item.date.format(labelFormatter)
            } else {
                ""
            }
        },
        List(items.size) { BAR_COLOR },
        selectedIndex.takeIf { selected != null },
        {},
        onSelect,
        { graphWidth = it },
    )
}

/**
 * Where the popup of bar [selectedIndex] stands: centred over the bar, unless that would take it
 * past a side of the graph, [graphWidth] pixels wide (0 before it is laid out), whose bars share
 * the width inside the edge paddings.
 */
private fun popupAlign(selectedIndex: Int?, count: Int, graphWidth: Int, params: GraphParams, density: Density): PopupAlign {
    if (selectedIndex == null || count == 0) return PopupAlign.Bar(0)
    with(density) {
        val edge = params.edgePadding.toPx()
        val centre = edge + (graphWidth - 2 * edge) / count * (selectedIndex + 0.5f)
        val half = POPUP_WIDTH.toPx() / 2
        return when {
            centre - half < 0 -> PopupAlign.Left
            centre + half > graphWidth -> PopupAlign.Right
            else -> PopupAlign.Bar(selectedIndex)
        }
    }
}

/**
 * A bar a value of [barValues], named by [barLabels] under it and coloured by [barColors], the
 * highest filling [GraphParams.graphHeight], over [content]. Tapping a bar or its label hands its
 * index to [onSelect]. With a [selectedIndex], the other bars are paler and a popup of [title] over
 * [subtitle] stands above the graph where [align] puts it, a line joining it to the bar's column.
 * [onWidthChanged] gets the bar area's width in pixels each time it is placed.
 */
@Composable
fun BarGraph(
    params: GraphParams,
    align: PopupAlign,
    title: String,
    subtitle: String,
    barValues: List<Int>,
    barLabels: List<String>,
    barColors: List<Color>,
    selectedIndex: Int?,
    content: @Composable () -> Unit,
    onSelect: (Int) -> Unit,
    onWidthChanged: (Int) -> Unit,
) {
    val maxValue = maxOf(barValues.maxOrNull() ?: 0, 1)
    ConstraintLayout(Modifier.fillMaxWidth()) {
        val popup = createRef()
        val area = createRef()
        val bars = Array(barValues.size) { createRef() }
        Popup(
            Modifier.constrainAs(popup) { popupAlignConstraints(align, bars, barValues) },
            selectedIndex != null,
            title,
            subtitle,
            BAR_COLOR,
            POPUP_BODY_COLOR,
        )
        if (selectedIndex != null) {
            Box(
                Modifier.constrainAs(createRef()) { barChainConstraints(popup, selectedIndex, bars, bars) }
                    .background(POPUP_BODY_COLOR),
            )
        }
        Box(
            Modifier.constrainAs(area) {
                top.linkTo(popup.bottom, 8.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.value(params.graphHeight)
            }.onGloballyPositioned { coordinates -> onWidthChanged(coordinates.size.width) },
        ) { content() }
        barValues.forEachIndexed { index, value ->
            Bar(
                Modifier.constrainAs(bars[index]) { barSpacingConstraints(index, area, params, bars, barValues) }
                    .clickable { onSelect(index) },
                selectedIndex == null || selectedIndex == index,
                params.barWidth,
                params.graphHeight * (value.toFloat() / maxValue),
                barColors[index],
                barColors[index].copy(alpha = 0.4f),
            )
            Text(
                text = barLabels[index],
                fontSize = 10.sp,
                modifier = Modifier.constrainAs(createRef()) { barPairConstraints(bars, index, area) }
                    .clickable { onSelect(index) },
            )
        }
    }
}

/**
 * Places bar [index] between its neighbours inside [parent], filling its slot. Outer bars keep the
 * edge padding; inner bars split the bar padding with their neighbours. [bars] and [barList] must
 * share the same indices.
 */
private fun ConstrainScope.barSpacingConstraints(
    index: Int,
    parent: ConstrainedLayoutReference,
    params: GraphParams,
    bars: Array<ConstrainedLayoutReference>,
    barList: List<*>,
) {
    if (index == 0) {
        start.linkTo(parent.start, params.edgePadding)
    } else {
        // Each side of a gap takes half the bar padding, so two adjacent bars together keep
        // the full amount. For example, a padding of 8 gives 4 on each side.
        start.linkTo(bars[index - 1].end, params.barPadding / 2)
    }
    // A single bar has index 0 equal to size - 1, so it gets edge padding on both sides.
    if (index == barList.size - 1) {
        end.linkTo(parent.end, params.edgePadding)
    } else {
        end.linkTo(bars[index + 1].start, params.barPadding / 2)
    }
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    width = Dimension.fillToConstraints
    height = Dimension.fillToConstraints
}

/**
 * Links both anchors of the element to bar [index] and places it after [parent]. [index] must be
 * within [bars].
 */
private fun ConstrainScope.barPairConstraints(bars: Array<ConstrainedLayoutReference>, index: Int, parent: ConstrainedLayoutReference) {
    start.linkTo(bars[index].start)
    end.linkTo(bars[index].end)
    top.linkTo(parent.bottom)
}

/**
 * Constraint block for an element placed after [firstBar], optionally aligned with the selected
 * bar, and linked to the last entry of [constraints]: a line 1 dp wide.
 */
private fun ConstrainScope.barChainConstraints(
    firstBar: ConstrainedLayoutReference,
    selectedIndex: Int?,
    bars: Array<ConstrainedLayoutReference>,
    constraints: Array<ConstrainedLayoutReference>,
) {
    top.linkTo(firstBar.bottom)
    // Horizontally align with the selected bar, if any.
    if (selectedIndex != null) {
        // selected must be a valid index into bars, or an ArrayIndexOutOfBoundsException is
        // thrown.
        start.linkTo(bars[selectedIndex].start)
        end.linkTo(bars[selectedIndex].end)
    }
    // constraints must not be empty. A zero-length array throws here.
    bottom.linkTo(constraints[constraints.size - 1].top)
    width = Dimension.value(1.dp)
    height = Dimension.fillToConstraints
}

/**
 * Only Left, Right and Bar add a horizontal link. The popup's width wraps its content.
 */
private fun ConstrainScope.popupAlignConstraints(align: PopupAlign, bars: Array<ConstrainedLayoutReference>, barList: List<*>) {
    width = Dimension.wrapContent
    when (align) {
        // Needs at least one bar. An empty array throws here.
        is PopupAlign.Left -> start.linkTo(bars[0].start)
        // barList.size must not exceed the length of bars, or indexing the last bar throws.
        is PopupAlign.Right -> end.linkTo(bars[barList.size - 1].end)
        is PopupAlign.Bar -> {
            start.linkTo(bars[align.index].start)
            end.linkTo(bars[align.index].end)
        }
    }
}
