/*
 * Turns one button block into a ButtonBlock, taking its look from the appearance map and its text,
 * icon, link and analytics event from the content map.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock

/**
 * Builds button blocks: the whole appearance map is the button's ("background", "label.font"...);
 * content: "text", "icon.url" and "action.*".
 */
class ButtonBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
) {
    fun mapToBlock(atomId: String, block: AtomLayoutJSON.Layout.Page.Space.Group.Block): ButtonBlock {
        val content = block.content
        // The empty prefix makes every key top level: the box reads "margin" and the link reads
        // "action.url". An absent link gives Action.EMPTY, and the event's action stays empty.
        return ButtonBlock(
            id = block.id,
            appearance = appearanceMapper.button(block.appearance, ""),
            text = content["text"].orEmpty(),
            icon = appearanceMapper.uri(content, "icon.url"),
            action = actionMapper.mapToAction(content, ""),
            eventTracking = actionMapper.mapToEventAnalytics(atomId, block.id, content, ""),
        )
    }
}
