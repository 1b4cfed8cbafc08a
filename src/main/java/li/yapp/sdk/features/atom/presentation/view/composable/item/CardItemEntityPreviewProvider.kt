/*
 * Supplies CardItemA, CardItemB and CardItemC entities to Compose previews. A single shared list
 * of appearances, one for each VerticalAlignment entry, is built when the file loads. Each
 * provider wraps every appearance in its own item type with the same title and body strings, so a
 * preview shows one card for each text position. Because Image.EMPTY is used, the no-image
 * background colour and the Placeholder error content of the appearance are what the cards
 * exercise.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Image
import li.yapp.sdk.features.atom.domain.entity.item.CardItemA
import li.yapp.sdk.features.atom.domain.entity.item.CardItemB
import li.yapp.sdk.features.atom.domain.entity.item.CardItemC

/**
 * Card items for the previews: a square card with white text at the bottom of a missing image,
 * once for each text position.
 */
private val previewAppearances = VerticalAlignment.entries.map { textPosition ->
    CardItemAppearance(
        background = Background(Color.WHITE, Uri.EMPTY),
        border = Border.EMPTY,
        margin = RectDp(8.dp, 8.dp, 8.dp, 8.dp),
        padding = RectDp.EMPTY,
        cornerRadius = 8.dp,
        elevation = 2.dp,
        image = ImageAppearance(
            aspectRatio = Ratio(1f, 1f),
            trimType = ImageAppearance.TrimType.Circumscribed,
            cornerRadius = 0.dp,
            errorContent = ImageAppearance.ErrorContent.Placeholder,
            noImageBackgroundColor = Color.LTGRAY,
            verticalAlignment = VerticalAlignment.Center,
            width = 1f,
        ),
        textPosition = textPosition,
        overlayColor = OverlayColor(Color.TRANSPARENT, 0x80000000.toInt()),
        textPadding = RectDp(12.dp, 12.dp, 12.dp, 12.dp),
        title = Text(Font(1, Sp(16f), Color.WHITE), Text.Align.START, 2),
        body = Text(Font(0, Sp(12f), Color.WHITE), Text.Align.START, 3),
    )
}

/**
 * values is a lazy Sequence over the shared list, so each iteration maps again and builds new
 * CardItemA instances, one for each VerticalAlignment entry. The image is Image.EMPTY, both lists
 * are empty, and the action and analytics are their EMPTY values, so the previews carry no
 * accessories, action or analytics.
 */
class CardItemAEntityPreviewProvider : PreviewParameterProvider<CardItemA> {
    override val values: Sequence<CardItemA> = previewAppearances.asSequence().map { appearance ->
        CardItemA(appearance, Image.EMPTY, "Title", "Body text", emptyList(), emptyList(), Action.EMPTY, EventAnalytics.EMPTY)
    }
}

/**
 * Built like the A provider, but producing CardItemB. Since all three providers share the same
 * appearances, a change there shows up in every card preview.
 */
class CardItemBEntityPreviewProvider : PreviewParameterProvider<CardItemB> {
    override val values: Sequence<CardItemB> = previewAppearances.asSequence().map { appearance ->
        CardItemB(appearance, Image.EMPTY, "Title", "Body text", emptyList(), emptyList(), Action.EMPTY, EventAnalytics.EMPTY)
    }
}

/**
 * Built like the other two providers, for CardItemC; its number of values also follows the number
 * of VerticalAlignment entries.
 */
class CardItemCEntityPreviewProvider : PreviewParameterProvider<CardItemC> {
    override val values: Sequence<CardItemC> = previewAppearances.asSequence().map { appearance ->
        CardItemC(appearance, Image.EMPTY, "Title", "Body text", emptyList(), emptyList(), Action.EMPTY, EventAnalytics.EMPTY)
    }
}
