package li.yapp.sdk.features.form2.domain.entity.appearance

import java.io.Serializable

/** Colours of the page indicator dots: pages reached and pages still ahead. */
data class IndicatorAppearance(
    val colorAnswered: Int,
    val colorUnAnswered: Int,
) : Serializable
