package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics

/**
 * One entry of a block's data, drawn by the item layout the block names. Item blueprint mappers
 * are looked up by the item's class.
 */
interface Item {
    val action: Action
    val actionEventTracking: EventAnalytics
}
