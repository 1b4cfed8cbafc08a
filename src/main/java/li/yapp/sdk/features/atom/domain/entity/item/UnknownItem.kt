package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics

/**
 * An item whose layout [type] this version does not know. It has no action.
 */
data class UnknownItem(
    val type: String,
) : Item {
    override val action: Action
        get() = Action.EMPTY
    override val actionEventTracking: EventAnalytics
        get() = EventAnalytics.EMPTY
}
