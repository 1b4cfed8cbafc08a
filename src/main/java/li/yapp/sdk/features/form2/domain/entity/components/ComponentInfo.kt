package li.yapp.sdk.features.form2.domain.entity.components

import java.io.Serializable

/**
 * One component of a form page row: a text, an image or an input.
 */
interface ComponentInfo : Serializable {
    /** Identifies the component in the form; inputs are sent under this key. */
    val key: String

    /** Share of the row width, from 0 to 1. */
    val widthPercent: Float
}
