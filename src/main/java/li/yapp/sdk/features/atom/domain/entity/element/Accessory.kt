package li.yapp.sdk.features.atom.domain.entity.element

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance

/**
 * An accessory with its content: a text, an image ([Uri.EMPTY] for none), or both.
 */
data class Accessory<out P : AccessoryAppearance.Position>(
    val appearance: AccessoryAppearance<P>,
    val text: String,
    val imageUri: Uri,
)
