/*
 * Maps a heading-with-button block into a TitleButtonBlock from two maps: styling from the block's
 * appearance, and texts, icon and actions from its content. Both actions come from the same
 * content map and differ only by prefix. The button's tap and the whole block's tap can therefore
 * lead to different places, and each is tracked on its own.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock

/**
 * Builds heading-with-button blocks. Appearance: the box, "title", "button" and "gap"; content:
 * "title", "button.text", "button.icon.url", the button's "button.action.*" and the whole block's
 * "action.*".
 */
class TitleButtonBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
) {
    /**
     * Prefix "button" reads the button's action and tracking, and prefix "" reads the whole
     * block's. atomId and block.id are passed with both tracking calls. A missing title or button
     * text becomes an empty string.
     */
    fun mapToBlock(atomId: String, block: AtomLayoutJSON.Layout.Page.Space.Group.Block): TitleButtonBlock {
        val map = block.appearance
        val content = block.content
        return TitleButtonBlock(
            id = block.id,
            appearance = TitleButtonBlockAppearance(
                background = appearanceMapper.background(map, "background"),
                border = appearanceMapper.border(map, "border"),
                margin = appearanceMapper.rect(map, "margin"),
                padding = appearanceMapper.rect(map, "padding"),
                cornerRadius = appearanceMapper.dp(map, "cornerRadius"),
                elevation = appearanceMapper.dp(map, "elevation"),
                title = appearanceMapper.text(map, "title", TITLE_FONT_SIZE),
                button = appearanceMapper.button(map, "button"),
                gap = appearanceMapper.dp(map, "gap", DEFAULT_GAP),
            ),
            titleText = content["title"].orEmpty(),
            buttonText = content["button.text"].orEmpty(),
            buttonIcon = appearanceMapper.uri(content, "button.icon.url"),
            buttonAction = actionMapper.mapToAction(content, "button"),
            buttonEventTracking = actionMapper.mapToEventAnalytics(atomId, block.id, content, "button"),
            action = actionMapper.mapToAction(content, ""),
            eventTracking = actionMapper.mapToEventAnalytics(atomId, block.id, content, ""),
        )
    }

    companion object {
        private const val TITLE_FONT_SIZE = 18f
        /**
         * Passed to dp as the value for "gap", just as the 18 above is passed as the title's size
         * argument.
         */
        private const val DEFAULT_GAP = 8f
    }
}
