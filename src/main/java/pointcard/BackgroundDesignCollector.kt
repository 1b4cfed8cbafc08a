package pointcard

import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.databinding.FragmentPointCardBinding

/**
 * Shows the app's background design behind the card: its image over its colour. Without an image
 * nothing is drawn there, and the card's own background colour shows.
 */
class BackgroundDesignCollector(
        private val binding: FragmentPointCardBinding
) : FlowCollector<ApplicationDesignSettings.Background> {
    override suspend fun emit(value: ApplicationDesignSettings.Background) {
        val view = binding.backgroundDesign
        if (value.backgroundImageUri.toString().isEmpty()) {
            view.background = null
            view.setImageDrawable(null)
        } else {
            view.setBackgroundColor(value.backgroundColor)
            Glide.with(view).load(value.backgroundImageUri).into(view)
        }
    }
}
