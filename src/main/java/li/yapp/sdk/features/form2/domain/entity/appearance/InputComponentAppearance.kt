package li.yapp.sdk.features.form2.domain.entity.appearance

import java.io.Serializable

/**
 * Look of an input component on an input page: its title, the required label, the entered value
 * (and the placeholder colour while empty), the input field background and the errors below it.
 */
data class InputComponentAppearance(
    val margin: MarginAppearance,
    val title: TextAppearance,
    val requiredLabelString: String,
    val requiredLabelText: TextAppearance,
    val requiredLabelBackground: BackgroundShapeAppearance,
    val input: TextAppearance,
    val placeholderColor: Int,
    val inputBackground: BackgroundShapeAppearance,
    val inputFocusedBackground: BackgroundShapeAppearance,
    val error: ErrorAppearance,
) : Serializable
