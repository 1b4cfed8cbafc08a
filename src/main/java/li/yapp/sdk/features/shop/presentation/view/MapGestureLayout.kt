package li.yapp.sdk.features.shop.presentation.view

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Wraps the map view to notice the user dragging the map; the touches still reach the map.
 */
class MapGestureLayout(
    private val fragment: YLSupportMapFragment,
    context: Context,
) : FrameLayout(context) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
            fragment.onMapMoveGestureListener?.onMoveGesture()
        }
        return super.dispatchTouchEvent(ev)
    }
}
