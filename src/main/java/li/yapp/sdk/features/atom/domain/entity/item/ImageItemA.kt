package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ImageItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.domain.entity.element.Image

/**
 * An item made of an image only.
 */
data class ImageItemA(
    val appearance: ImageItemAppearance,
    val image: Image,
    val imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    override val action: Action,
    override val actionEventTracking: EventAnalytics,
) : Item
