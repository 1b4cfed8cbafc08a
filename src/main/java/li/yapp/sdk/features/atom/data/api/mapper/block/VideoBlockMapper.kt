/*
 * Maps a video block's layout JSON into a VideoBlock. Player styling comes from the block's
 * appearance map, and the video and placeholder image come from its content map; no data is
 * fetched.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoPlayType
import li.yapp.sdk.features.atom.domain.entity.appearance.block.VideoBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock
import li.yapp.sdk.features.atom.domain.entity.element.Image

/**
 * Builds video player blocks. Appearance: the box, "videoPlayType", "videoAspectRatio" (16:9 by
 * default) and "placeholder"; content: "video.url", "placeholder.url" and
 * "placeholder.description".
 */
class VideoBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
) {
    /**
     * The ratio from "videoAspectRatio" is replaced by 16:9 when it is Ratio.AUTO, so the block
     * always carries a fixed ratio. A missing or blank "placeholder.description" gives a null
     * content description rather than an empty one. The placeholder Image is built here straight
     * from content keys, not through ImageMapper.
     */
    fun mapToBlock(block: AtomLayoutJSON.Layout.Page.Space.Group.Block): VideoBlock {
        val map = block.appearance
        val content = block.content
        return VideoBlock(
            id = block.id,
            appearance = VideoBlockAppearance(
                background = appearanceMapper.background(map, "background"),
                border = appearanceMapper.border(map, "border"),
                margin = appearanceMapper.rect(map, "margin"),
                padding = appearanceMapper.rect(map, "padding"),
                cornerRadius = appearanceMapper.dp(map, "cornerRadius"),
                elevation = appearanceMapper.dp(map, "elevation"),
                videoPlayType = appearanceMapper.enum(map, "videoPlayType", VideoPlayType.MANUAL),
                videoAspectRatio = appearanceMapper.ratio(map, "videoAspectRatio").takeIf { it != Ratio.AUTO }
                    ?: DEFAULT_VIDEO_RATIO,
                placeholder = appearanceMapper.image(map, "placeholder"),
            ),
            videoUri = appearanceMapper.uri(content, "video.url"),
            placeholderImage = Image(
                uri = appearanceMapper.uri(content, "placeholder.url"),
                contentDescription = content["placeholder.description"]?.takeIf { it.isNotBlank() },
            ),
        )
    }

    companion object {
        /**
         * Holds the same value as ItemMapper's DEFAULT_VIDEO_RATIO, which VideoItemA falls back to
         * in the same way; the two constants are declared separately.
         */
        private val DEFAULT_VIDEO_RATIO = Ratio(16f, 9f)
    }
}
