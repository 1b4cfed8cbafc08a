/*
 * Maps a heading block's layout JSON into a TitleBlock. Styling comes from the block's appearance
 * map through LayoutAppearanceMapper and the heading text from its content map; no data is
 * fetched.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock

/**
 * Builds heading blocks: the box, the text's look under "text" and the text itself under the
 * content's "text".
 */
class TitleBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
) {
    /**
     * A missing content "text" gives an empty heading rather than null. The text style is read
     * with TITLE_FONT_SIZE (18) as its size argument.
     */
    fun mapToBlock(block: AtomLayoutJSON.Layout.Page.Space.Group.Block): TitleBlock {
        val map = block.appearance
        return TitleBlock(
            id = block.id,
            appearance = TitleBlockAppearance(
                background = appearanceMapper.background(map, "background"),
                border = appearanceMapper.border(map, "border"),
                margin = appearanceMapper.rect(map, "margin"),
                padding = appearanceMapper.rect(map, "padding"),
                cornerRadius = appearanceMapper.dp(map, "cornerRadius"),
                elevation = appearanceMapper.dp(map, "elevation"),
                text = appearanceMapper.text(map, "text", TITLE_FONT_SIZE),
            ),
            text = block.content["text"].orEmpty(),
        )
    }

    companion object {
        private const val TITLE_FONT_SIZE = 18f
    }
}
