/*
 * Wraps a CardItemC for drawing. It exposes the item's appearance, box styling, action and
 * tracking as getters that read through to the item, so the blueprint stores only the item itself.
 */
package li.yapp.sdk.features.atom.presentation.entity.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.CardItemC

/**
 * Card item layout C: the title and body laid over the image. Everything is read from [item].
 */
data class CardItemCViewBlueprint(
    val item: CardItemC,
) : ItemViewBlueprint {
    /**
     * The same appearance object that background, border, margin, cornerRadius and elevation below
     * each read from.
     */
    val appearance: CardItemAppearance
        get() = item.appearance

    val background: Background
        get() = item.appearance.background

    val border: Border
        get() = item.appearance.border

    val margin: RectDp
        get() = item.appearance.margin

    val cornerRadius: Dp
        get() = item.appearance.cornerRadius

    val elevation: Dp
        get() = item.appearance.elevation

    /**
     * The tap's action and its analytics come from the item itself, not from its appearance.
     */
    val action: Action
        get() = item.action

    val actionEventTracking: EventAnalytics
        get() = item.actionEventTracking
}
