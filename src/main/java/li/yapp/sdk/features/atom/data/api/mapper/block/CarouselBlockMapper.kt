/*
 * Reads a carousel block's look from its flat appearance map and wraps the loading of its items in
 * a lambda that calls ItemMapper. Each appearance value goes through LayoutAppearanceMapper, so a
 * missing or unreadable key takes the default given here; only the item width and the auto-scroll
 * interval are clamped afterwards. The lambda captures the block's id, item template, data source
 * and the parameters given at build time. Every call of it passes its own runtime parameters into
 * a fresh mapToItems call.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import android.graphics.Color
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock

/**
 * Builds carousel blocks. Appearance keys: the box, "itemWidthRatio" (1 by default),
 * "itemGapRatio", "loopEnabled", "indicator.*", "paginationControl.*" and "animation.*".
 */
class CarouselBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    val itemMapper: ItemMapper,
) {
    /**
     * The block's items load through [itemMapper] once the view model asks for them. With
     * "emptyStateEnabled" an empty or failed load shows a message.
     */
    fun mapToBlock(
        atomId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        blockParameters: Map<String, String>,
        isNested: Boolean,
    ): CarouselBlock {
        val map = block.appearance
        // Clamping examples: an itemWidthRatio of "1.5" becomes 1 and "0.05" becomes 0.1, while
        // itemGapRatio is taken as given, negatives included. An interval of "500" becomes 1000,
        // and "2500.7" is read as a double and truncated to 2500 before the clamp. Without their
        // keys, loopEnabled is true and the pagination control is hidden. Indicator position and
        // shape match enum names ignoring case and underscores, and an unknown name falls back to
        // BOTTOM and CIRCLE.
        return CarouselBlock(
            id = block.id,
            appearance = CarouselBlockAppearance(
                background = appearanceMapper.background(map, "background"),
                border = appearanceMapper.border(map, "border"),
                margin = appearanceMapper.rect(map, "margin"),
                padding = appearanceMapper.rect(map, "padding"),
                cornerRadius = appearanceMapper.dp(map, "cornerRadius"),
                elevation = appearanceMapper.dp(map, "elevation"),
                itemWidthRatio = appearanceMapper.float(map, "itemWidthRatio", 1f).coerceIn(0.1f, 1f),
                itemGapRatio = appearanceMapper.float(map, "itemGapRatio", 0f),
                loopEnabled = appearanceMapper.boolean(map, "loopEnabled", true),
                indicator = CarouselBlockAppearance.Indicator(
                    hidden = appearanceMapper.boolean(map, "indicator.hidden", false),
                    position = appearanceMapper.enum(
                        map, "indicator.position", CarouselBlockAppearance.Indicator.Position.BOTTOM,
                    ),
                    offset = appearanceMapper.dp(map, "indicator.offset", DEFAULT_INDICATOR_OFFSET),
                    shape = appearanceMapper.enum(map, "indicator.shape", CarouselBlockAppearance.Indicator.Shape.CIRCLE),
                    color = appearanceMapper.color(map, "indicator.color", Color.LTGRAY),
                    activeColor = appearanceMapper.color(map, "indicator.activeColor", Color.DKGRAY),
                    circleSize = appearanceMapper.dp(map, "indicator.circleSize", DEFAULT_CIRCLE_SIZE),
                    circleGapX = appearanceMapper.dp(map, "indicator.circleGapX", DEFAULT_INDICATOR_GAP),
                    lineWidth = appearanceMapper.dp(map, "indicator.lineWidth", DEFAULT_LINE_WIDTH),
                    lineHeight = appearanceMapper.dp(map, "indicator.lineHeight", DEFAULT_LINE_HEIGHT),
                    lineRounded = appearanceMapper.boolean(map, "indicator.lineRounded", true),
                    lineGapX = appearanceMapper.dp(map, "indicator.lineGapX", DEFAULT_INDICATOR_GAP),
                ),
                paginationControl = CarouselBlockAppearance.PaginationControl(
                    hidden = appearanceMapper.boolean(map, "paginationControl.hidden", true),
                    leftImageUri = appearanceMapper.uri(map, "paginationControl.leftImage"),
                    rightImageUri = appearanceMapper.uri(map, "paginationControl.rightImage"),
                    size = appearanceMapper.dp(map, "paginationControl.size", DEFAULT_CONTROL_SIZE),
                    offset = appearanceMapper.dp(map, "paginationControl.offset"),
                ),
                animationSettings = CarouselBlockAppearance.AnimationSettings(
                    autoScrollEnabled = appearanceMapper.boolean(map, "animation.autoScroll", false),
                    autoScrollInterval = appearanceMapper.long(map, "animation.interval", DEFAULT_INTERVAL)
                        .coerceAtLeast(MIN_INTERVAL),
                    scaleEnabled = appearanceMapper.boolean(map, "animation.scale", false),
                ),
            ),
            emptyStateEnabled = appearanceMapper.boolean(map, "emptyStateEnabled", false),
            createDataFlow = { runtimeParameters ->
                itemMapper.mapToItems(
                    atomId,
                    block.id,
                    block.item,
                    block.datasource,
                    blockParameters,
                    runtimeParameters,
                    isNested,
                )
            },
        )
    }

    /**
     * Lengths in dp used when a key is absent: 8 dp for the indicator offset, circle size and both
     * gaps, a 16 by 2 dp line, and 32 dp pagination controls. The controls' offset has no constant
     * and defaults to 0.
     */
    companion object {
        private const val DEFAULT_INDICATOR_OFFSET = 8f
        private const val DEFAULT_CIRCLE_SIZE = 8f
        private const val DEFAULT_INDICATOR_GAP = 8f
        private const val DEFAULT_LINE_WIDTH = 16f
        private const val DEFAULT_LINE_HEIGHT = 2f
        private const val DEFAULT_CONTROL_SIZE = 32f

        /** Auto-scroll waits 5 seconds by default and never less than 1 second. */
        private const val DEFAULT_INTERVAL = 5000L
        private const val MIN_INTERVAL = 1000L
    }
}
