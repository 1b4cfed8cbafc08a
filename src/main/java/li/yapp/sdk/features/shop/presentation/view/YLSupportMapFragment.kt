package li.yapp.sdk.features.shop.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.SupportMapFragment

class YLSupportMapFragment: SupportMapFragment() {

    interface OnMapMoveGestureListener{
        fun onMoveGesture()
    }

    /** Told when the user drags the map. */
    var onMapMoveGestureListener: OnMapMoveGestureListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Returns a wrapper layout instead of the base map view, so the wrapper becomes the fragment's
     * root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        val act = requireContext()
        // Wrap the map view so that move gestures on it can be detected
        val customFrameLayout = MapGestureLayout(this, act)
        // The base map view is the wrapper's only child.
        customFrameLayout.addView(v)
        return customFrameLayout
    }
}
