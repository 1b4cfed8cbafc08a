/*
 * Applies one kind of value to the point card layout, chosen by kind. Kind 0 sets the close
 * button's bottom margin, kind 1 sets its vertical constraint bias, and any other kind styles the
 * card from an entry's appearance. A value of the wrong type for the kind throws
 * ClassCastException.
 */
package pointcard

import androidx.constraintlayout.widget.ConstraintLayout
import li.yapp.sdk.core.presentation.extension.setCardCornerRadiusPercent
import li.yapp.sdk.core.presentation.extension.setCardElevationDp
import li.yapp.sdk.core.presentation.extension.setLayoutConstraintVerticalBias
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout

class PointCardBindingConsumer(
        private val binding: FragmentPointCardBinding,
        private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val bottomMargin = value as Int
                val layoutParams = binding.close.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = bottomMargin
                // Assigning the params back is what makes the view request a new layout with the
                // changed margin.
                binding.close.layoutParams = layoutParams
            }
            1 -> {
                val fraction = value as Float
                binding.close.setLayoutConstraintVerticalBias(fraction)
            }
            else -> {
                val entry = value as PointCardLayout.Entry
                binding.card.setCardBackgroundColor(entry.appearance.color)
                binding.card.setCardCornerRadiusPercent(entry.appearance.cornerRadius)
                binding.card.setCardElevationDp(entry.appearance.elevation)
            }
        }
    }
}
