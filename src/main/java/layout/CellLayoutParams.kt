package layout

import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Layout parameters of a free-layout cell in a flexbox list: the cell takes [widthPercent] of the
 * row (1 for the full width). Once the list's width is known, [cellWidth] is the cell's width in
 * pixels and the cell is at least [cellWidth] / [heightDimensionRatio] high.
 */
class CellLayoutParams(width: Int) :
    FlexboxLayoutManager.LayoutParams(width, WRAP_CONTENT) {

    var widthPercent: Float
        get() = flexBasisPercent
        set(value) {
            flexBasisPercent = value
        }

    var heightDimensionRatio: Int = 0
        set(value) {
            field = value
            updateMinHeight()
        }

    var cellWidth: Int = 0
        set(value) {
            field = value
            updateMinHeight()
        }

    private fun updateMinHeight() {
        if (heightDimensionRatio > 0 && cellWidth > 0) {
            minHeight = cellWidth / heightDimensionRatio
        }
    }
}
