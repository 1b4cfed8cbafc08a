package li.yapp.sdk.core.presentation.extension

import androidx.cardview.widget.CardView
import androidx.core.view.doOnLayout
import kotlin.math.min

/**
 * Rounds the corners by [percent] of the card's shorter side (50 makes the short ends round). The
 * radius follows once the card has been laid out.
 */
fun CardView.setCardCornerRadiusPercent(percent: Float) {
    doOnLayout {
        radius = min(it.width, it.height) * percent / 100f
    }
}

/**
 * Sets the card's elevation in dp.
 */
fun CardView.setCardElevationDp(elevationDp: Float) {
    cardElevation = elevationDp * resources.displayMetrics.density
}
