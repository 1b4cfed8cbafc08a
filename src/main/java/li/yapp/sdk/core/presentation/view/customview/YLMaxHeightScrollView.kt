/*
 * A ScrollView whose height is limited to maxHeight, by rewriting the height measure spec before
 * the normal measuring runs.
 */
package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class YLMaxHeightScrollView : ScrollView {
    /**
     * Measured in pixels. With the default of 0, every mode limits the height to 0.
     */
    var maxHeight = 0

    /**
     * UNSPECIFIED becomes AT_MOST maxHeight, and the other modes keep their mode with the size
     * capped. For example, with maxHeight 500, EXACTLY 800 becomes EXACTLY 500 and AT_MOST 300
     * stays AT_MOST 300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var newHeightMeasureSpec = heightMeasureSpec
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.UNSPECIFIED -> newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                maxHeight, MeasureSpec.AT_MOST
            )
            MeasureSpec.AT_MOST -> newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                heightSize.coerceAtMost(maxHeight), MeasureSpec.AT_MOST
            )
            MeasureSpec.EXACTLY -> newHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(heightSize.coerceAtMost(maxHeight), MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )
}
