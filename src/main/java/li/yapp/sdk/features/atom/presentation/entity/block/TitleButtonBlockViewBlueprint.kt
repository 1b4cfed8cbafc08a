package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * A heading with a button beside it, [gap] apart. The button is left out when both its text and
 * its icon are hidden. [action] is the click on the whole block.
 */
data class TitleButtonBlockViewBlueprint(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val action: Action,
    val eventTrackingForAction: EventAnalytics,
    val titleAppearance: Text,
    val titleText: String,
    val buttonAppearance: Button,
    val buttonText: String,
    val buttonIcon: Uri,
    val buttonAction: Action,
    val eventTrackingForButtonAction: EventAnalytics,
    val gap: Dp,
) : BlockViewBlueprint
