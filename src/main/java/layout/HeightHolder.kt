package layout

/**
 * Holds a height that a flow of heights sets through [heightState] (SwitchFlowCollector kind 6).
 */
class HeightHolder {
    val heightState = HeightState()

    /** The height last set, in pixels. */
    class HeightState {
        var value = 0f
            private set

        fun setHeight(height: Float) {
            value = height
        }
    }
}
