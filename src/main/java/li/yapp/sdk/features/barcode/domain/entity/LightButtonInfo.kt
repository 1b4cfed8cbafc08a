/*
 * Colors for the light button's icon and background, with background alpha.
 */
package li.yapp.sdk.features.barcode.domain.entity

import androidx.annotation.ColorInt

data class LightButtonInfo(
    @ColorInt
    val buttonIconColor: Int,
    @ColorInt
    val buttonIconBackColor: Int,
    val buttonIconBackColorAlpha: Float
)
