/*
 * Holds the shared building blocks of the item layouts. ItemImage draws an image and ItemTexts
 * draws a title above a body. The VerticalItem Contents functions feed these into
 * VerticalItemContentLayout, and the three card item functions route their items through one
 * private CardItemContent. The A, B and C variants differ only in blueprint type, while D and E
 * pass an empty image slot and no image accessories. Each piece fills the available width.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.domain.entity.element.Image
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImage
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomText
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.CardItemTextContainer
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayout

/**
 * An item's image across the full width; a fixed ratio gives the box its height before the
 * image has loaded.
 */
@Composable
internal fun ItemImage(image: Image, appearance: ImageAppearance) {
    // The uri, content description and full appearance go to AtomImage unchanged; only the size
    // modifiers are decided here.
    AtomImage(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (appearance.aspectRatio != Ratio.AUTO) {
                    // Modifier.aspectRatio sets the height from the width: with a widthRatio of 2f
                    // and 320dp of width, the image is 160dp tall.
                    Modifier.aspectRatio(appearance.aspectRatio.widthRatio)
                } else {
                    // The bare Modifier adds nothing to the chain, which leaves the height to
                    // AtomImage.
                    Modifier
                }
            ),
        uri = image.uri,
        contentDescription = image.contentDescription,
        appearance = appearance,
    )
}

/**
 * An item's title above its body, each across the full width.
 */
@Composable
internal fun ItemTexts(titleAppearance: Text, title: String, bodyAppearance: Text, body: String) {
    // Both texts are always composed, even when a string is empty.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Giving each text the full width lets its alignment act across the column's width.
        AtomText(modifier = Modifier.fillMaxWidth(), appearance = titleAppearance, text = title)
        AtomText(modifier = Modifier.fillMaxWidth(), appearance = bodyAppearance, text = body)
    }
}

/**
 * Layout A passes its image position, disclosure indicator and all three accessory lists straight
 * through; ItemImage and ItemTexts fill the two slots as lambdas.
 */
@Composable
internal fun VerticalItemAContents(blueprint: VerticalItemAViewBlueprint) {
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = blueprint.imageViewPosition,
        disclosureIndicatorAppearance = blueprint.disclosureIndicator,
        imageContent = { ItemImage(blueprint.image, blueprint.imageAppearance) },
        textContent = { ItemTexts(blueprint.titleAppearance, blueprint.title, blueprint.bodyAppearance, blueprint.body) },
        contentsAccessories = blueprint.contentsAccessories,
        imageAccessories = blueprint.imageAccessories,
        textAccessories = blueprint.textAccessories,
    )
}

/**
 * Identical to layout A apart from the blueprint type.
 */
@Composable
internal fun VerticalItemBContents(blueprint: VerticalItemBViewBlueprint) {
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = blueprint.imageViewPosition,
        disclosureIndicatorAppearance = blueprint.disclosureIndicator,
        imageContent = { ItemImage(blueprint.image, blueprint.imageAppearance) },
        textContent = { ItemTexts(blueprint.titleAppearance, blueprint.title, blueprint.bodyAppearance, blueprint.body) },
        contentsAccessories = blueprint.contentsAccessories,
        imageAccessories = blueprint.imageAccessories,
        textAccessories = blueprint.textAccessories,
    )
}

/**
 * The same mapping, for layout C.
 */
@Composable
internal fun VerticalItemCContents(blueprint: VerticalItemCViewBlueprint) {
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = blueprint.imageViewPosition,
        disclosureIndicatorAppearance = blueprint.disclosureIndicator,
        imageContent = { ItemImage(blueprint.image, blueprint.imageAppearance) },
        textContent = { ItemTexts(blueprint.titleAppearance, blueprint.title, blueprint.bodyAppearance, blueprint.body) },
        contentsAccessories = blueprint.contentsAccessories,
        imageAccessories = blueprint.imageAccessories,
        textAccessories = blueprint.textAccessories,
    )
}

/**
 * Layout D shows no image: only the texts, with their accessories.
 */
@Composable
internal fun VerticalItemDContents(blueprint: VerticalItemDViewBlueprint) {
    // The image position is fixed at TOP because there is no image to place; the empty
    // imageContent lambda and the empty imageAccessories leave that slot with nothing to compose.
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.TOP,
        disclosureIndicatorAppearance = blueprint.disclosureIndicator,
        imageContent = {},
        textContent = { ItemTexts(blueprint.titleAppearance, blueprint.title, blueprint.bodyAppearance, blueprint.body) },
        contentsAccessories = blueprint.contentsAccessories,
        imageAccessories = emptyList(),
        textAccessories = blueprint.textAccessories,
    )
}

/**
 * Layout E, like D, shows no image: only the texts, with their accessories.
 */
@Composable
internal fun VerticalItemEContents(blueprint: VerticalItemEViewBlueprint) {
    // The same mapping as layout D, for the E blueprint.
    VerticalItemContentLayout(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        imagePosition = VerticalItemImagePosition.TOP,
        disclosureIndicatorAppearance = blueprint.disclosureIndicator,
        imageContent = {},
        textContent = { ItemTexts(blueprint.titleAppearance, blueprint.title, blueprint.bodyAppearance, blueprint.body) },
        contentsAccessories = blueprint.contentsAccessories,
        imageAccessories = emptyList(),
        textAccessories = blueprint.textAccessories,
    )
}

/**
 * Shared body of the three card items. The image, text position, overlay colour and text padding
 * all come from the card appearance, and the title and body go to CardItemTextContainer as its
 * content lambda.
 */
@Composable
private fun CardItemContent(
    appearance: CardItemAppearance,
    image: Image,
    title: String,
    body: String,
    contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
) {
    // The Column holds a single child, so it only gives the container a full-width parent.
    Column(modifier = Modifier.fillMaxWidth()) {
        CardItemTextContainer(
            modifier = Modifier.fillMaxWidth(),
            image = image,
            imageAppearance = appearance.image,
            textPosition = appearance.textPosition,
            overlayColor = appearance.overlayColor,
            padding = appearance.textPadding,
            textAccessories = textAccessories,
            contentsAccessories = contentsAccessories,
        ) {
            // The title and body styles come from the card appearance, not from separate text
            // appearances as in the vertical items.
            ItemTexts(appearance.title, title, appearance.body, body)
        }
    }
}

/**
 * Each card variant unpacks its blueprint's item and passes the same six values, so all three
 * render the same way for equal items.
 */
@Composable
internal fun CardItemAContent(blueprint: CardItemAViewBlueprint) {
    val item = blueprint.item
    CardItemContent(item.appearance, item.image, item.title, item.body, item.contentsAccessories, item.textAccessories)
}

/**
 * Same unpacking, for CardItemB.
 */
@Composable
internal fun CardItemBContent(blueprint: CardItemBViewBlueprint) {
    val item = blueprint.item
    CardItemContent(item.appearance, item.image, item.title, item.body, item.contentsAccessories, item.textAccessories)
}

/**
 * Same unpacking, for CardItemC.
 */
@Composable
internal fun CardItemCContent(blueprint: CardItemCViewBlueprint) {
    val item = blueprint.item
    CardItemContent(item.appearance, item.image, item.title, item.body, item.contentsAccessories, item.textAccessories)
}
