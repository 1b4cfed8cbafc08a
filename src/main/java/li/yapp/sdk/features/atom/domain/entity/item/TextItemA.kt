package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.TextItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * An item made of a title and a body only.
 */
data class TextItemA(
    val appearance: TextItemAppearance,
    val title: String,
    val body: String,
    val contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    override val action: Action,
    override val actionEventTracking: EventAnalytics,
) : Item
