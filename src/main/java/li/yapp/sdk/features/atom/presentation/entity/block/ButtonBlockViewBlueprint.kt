package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Button

/**
 * A button with a label and an optional icon ([Uri.EMPTY] for none).
 */
data class ButtonBlockViewBlueprint(
    val appearance: Button,
    val text: String,
    val icon: Uri,
    val action: Action,
    val eventTracking: EventAnalytics,
) : BlockViewBlueprint
