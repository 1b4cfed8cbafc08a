package li.yapp.sdk.features.healthcare.presentation.entity

/**
 * Where the bar graph's popup stands: against the first bar's start, against the last bar's end,
 * or centred over the bar at [Bar.index].
 */
sealed class PopupAlign {
    object Left : PopupAlign()

    object Right : PopupAlign()

    data class Bar(val index: Int) : PopupAlign()
}
