package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleButtonBlockAppearance

/**
 * A heading with a button beside it, for example "News" with "See all". [action] is the click on
 * the whole block.
 */
data class TitleButtonBlock(
    override val id: String,
    val appearance: TitleButtonBlockAppearance,
    val titleText: String,
    val buttonText: String,
    val buttonIcon: Uri,
    val buttonAction: Action,
    val buttonEventTracking: EventAnalytics,
    val action: Action,
    val eventTracking: EventAnalytics,
) : Block
