/*
 * Both public methods keep only the definitions of one area and match each definition's position
 * by name against the Inner or Outer entries, dropping those that match none. They then share
 * mapToAccessory, which reads the accessory's text and image from the data entry and reads its
 * look from the definition. The mapper keeps no state between calls.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import android.net.Uri
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * Builds an item's accessories from the item layout's definitions and one data entry. An
 * accessory whose entry has neither text nor image, or whose position does not belong to its
 * area, is left out.
 */
class AccessoryMapper {

    /** The accessories laid over the image (area "image"). */
    fun mapToInnerAccessories(
        definitions: List<AtomLayoutJSON.Layout.Page.Space.Group.Block.Item.Accessory>,
        data: Map<String, String>,
        appearanceMapper: LayoutAppearanceMapper,
    ): List<Accessory<AccessoryAppearance.Position.Inner>> =
        definitions.filter { it.area == AREA_IMAGE }.mapNotNull { definition ->
            val position = AccessoryAppearance.Position.Inner.entries
                .firstOrNull { it.name.equals(definition.position, ignoreCase = true) }
                ?: return@mapNotNull null
            // Case is ignored, so a position "topleft" picks an entry named TopLeft.
            mapToAccessory(definition, position, data, appearanceMapper)
        }

    /** The accessories laid beside the whole content (area "contents") or the text (area "text"). */
    fun mapToOuterAccessories(
        definitions: List<AtomLayoutJSON.Layout.Page.Space.Group.Block.Item.Accessory>,
        area: String,
        data: Map<String, String>,
        appearanceMapper: LayoutAppearanceMapper,
    ): List<Accessory<AccessoryAppearance.Position.Outer>> =
        definitions.filter { it.area == area }.mapNotNull { definition ->
            val position = AccessoryAppearance.Position.Outer.entries
                .firstOrNull { it.name.equals(definition.position, ignoreCase = true) }
                ?: return@mapNotNull null
            // Here the caller chooses the area, so each call gives the accessories of one area
            // only.
            mapToAccessory(definition, position, data, appearanceMapper)
        }

    /**
     * The generic position type lets the inner and outer lists share this builder and keep their
     * own position type.
     */
    private fun <P : AccessoryAppearance.Position> mapToAccessory(
        definition: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item.Accessory,
        position: P,
        data: Map<String, String>,
        appearanceMapper: LayoutAppearanceMapper,
    ): Accessory<P>? {
        // For an accessory id "new" the keys are "accessories.new.text" and
        // "accessories.new.image.url". A missing text key gives an empty text.
        val text = data["accessories.${definition.id}.text"].orEmpty()
        val imageUri = appearanceMapper.uri(data, "accessories.${definition.id}.image.url")
        // Text or image alone is enough to keep the accessory.
        if (text.isEmpty() && imageUri == Uri.EMPTY) return null
        // The look comes from the definition, so every data entry of the block draws this
        // accessory alike.
        val map = definition.appearance
        return Accessory(
            appearance = AccessoryAppearance(
                position = position,
                size = appearanceMapper.size(map, "size", DEFAULT_SIZE, DEFAULT_SIZE),
                margin = appearanceMapper.rect(map, "margin"),
                background = appearanceMapper.background(map, "background"),
                border = appearanceMapper.border(map, "border"),
                cornerRadius = appearanceMapper.dp(map, "cornerRadius"),
                elevation = appearanceMapper.dp(map, "elevation"),
                text = appearanceMapper.text(map, "text", DEFAULT_FONT_SIZE, Color.WHITE),
            ),
            text = text,
            imageUri = imageUri,
        )
    }

    /**
     * These are the area names a definition may carry; AREA_IMAGE selects the inner list.
     */
    companion object {
        const val AREA_CONTENTS = "contents"
        const val AREA_IMAGE = "image"
        const val AREA_TEXT = "text"
        /**
         * Given as both size defaults, so a definition without "size" gets 24 for each.
         */
        private const val DEFAULT_SIZE = 24f
        private const val DEFAULT_FONT_SIZE = 10f
    }
}
