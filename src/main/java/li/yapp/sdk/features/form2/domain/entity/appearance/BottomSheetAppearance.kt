package li.yapp.sdk.features.form2.domain.entity.appearance

import java.io.Serializable

/**
 * Look of the option sheet of a select component: option name and description, the colour of
 * selected options and their check mark, the divider between rows, and the empty state of the shop
 * selector.
 */
data class BottomSheetAppearance(
    val backgroundColor: Int,
    val text: TextAppearance,
    val secondaryText: TextAppearance,
    val selectedTextColor: Int,
    val border: BorderAppearance,
    val empty: Empty,
) : Serializable {

    /** Shown instead of the options when the shop selector has no shop to offer. */
    data class Empty(
        val messageString: String,
        val text: TextAppearance,
        val button: ButtonAppearance,
    ) : Serializable
}
