/*
 * Walks an atom layout from page to spaces to groups to blocks and builds the matching entities.
 * Each level's flat appearance map is read through LayoutAppearanceMapper, and blocks are handed
 * to BlockMapper. The layout's id travels down as the atom id of every block, and the property
 * parameters travel down unchanged as every block's parameters. Type strings must match the
 * companion constants exactly, including case.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.group.GroupAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.space.SpaceAppearance
import li.yapp.sdk.features.atom.domain.entity.group.Group
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.domain.entity.page.Page
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace
import li.yapp.sdk.features.atom.domain.entity.space.Space

/**
 * Turns an atom layout and the page's properties into the page's entities. Spaces and groups of
 * an unknown type are left out; blocks of an unknown type become unknown blocks.
 */
class LayoutMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val blockMapper: BlockMapper,
) {

    /**
     * The page's properties are sent with every block data request. Blocks of a wrap group sit
     * inside it side by side, so they are mapped as nested.
     */
    fun mapToPage(layout: AtomLayoutJSON, property: AtomPropertyJSON): Page {
        // The layout's own id serves as the page id and as the atom id given to each space below.
        val page = layout.layout.page
        return BasicPage(
            id = layout.id,
            title = page.title,
            spaces = page.spaces.mapNotNull { mapToSpace(layout.id, it, property.parameters) },
        )
    }

    private fun mapToSpace(
        atomId: String,
        space: AtomLayoutJSON.Layout.Page.Space,
        parameters: Map<String, String>,
    ): Space? {
        // Any type other than exactly "MainSpace" returns null, and the mapNotNull in mapToPage
        // drops it. A page whose spaces all have other types therefore ends up with no spaces.
        if (space.type != TYPE_MAIN_SPACE) return null
        val map = space.appearance
        return MainSpace(
            appearance = SpaceAppearance(
                background = appearanceMapper.background(map, "background"),
                margin = appearanceMapper.rect(map, "margin"),
                padding = appearanceMapper.rect(map, "padding"),
            ),
            groups = space.groups.mapNotNull { mapToGroup(atomId, it, parameters) },
        )
    }

    private fun mapToGroup(
        atomId: String,
        group: AtomLayoutJSON.Layout.Page.Space.Group,
        parameters: Map<String, String>,
    ): Group? {
        // The box is read before the type is checked, with each key at the top level of the
        // group's map, e.g. "margin.top" or "border.color". Missing keys give zero lengths and
        // transparent colours.
        val map = group.appearance
        val appearance = GroupAppearance(
            background = appearanceMapper.background(map, "background"),
            border = appearanceMapper.border(map, "border"),
            margin = appearanceMapper.rect(map, "margin"),
            padding = appearanceMapper.rect(map, "padding"),
            cornerRadius = appearanceMapper.dp(map, "cornerRadius"),
            elevation = appearanceMapper.dp(map, "elevation"),
        )
        // The two known types differ only in the nesting flag passed for their blocks, and any
        // other type gives null, which mapToSpace drops. The block list keeps its order and is
        // never filtered, since BlockMapper returns an unknown block rather than null.
        return when (group.type) {
            TYPE_VERTICAL_GROUP -> VerticalGroup(
                id = group.id,
                appearance = appearance,
                blocks = group.blocks.map { blockMapper.mapToBlock(atomId, it, parameters, false) },
            )
            TYPE_WRAP_GROUP -> WrapGroup(
                id = group.id,
                appearance = appearance,
                blocks = group.blocks.map { blockMapper.mapToBlock(atomId, it, parameters, true) },
            )
            else -> null
        }
    }

    companion object {
        const val TYPE_MAIN_SPACE = "MainSpace"
        const val TYPE_VERTICAL_GROUP = "VerticalGroup"
        const val TYPE_WRAP_GROUP = "WrapGroup"
    }
}
