/*
 * Turns item block data into Item entities. mapToItems builds the block's flow: for each runtime
 * parameter set it requests the merged data source through AtomDataRemoteDataSource, maps every
 * returned entry with mapToItem, and wraps the outcome in a Result. mapToItem switches on the
 * item's layout type string. The horizontal, vertical and card families share appearance builders
 * and accessory mapping, while the image, text and video layouts are built inline. Styling always
 * comes from the item's appearance map, shared by every entry, and values from each entry's own
 * map, so all entries of one block share one look.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.graphics.Color
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.AccessoryMapper
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.ImageMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ImageItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.TextItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VideoPlayType
import li.yapp.sdk.features.atom.domain.entity.item.CardItemA
import li.yapp.sdk.features.atom.domain.entity.item.CardItemB
import li.yapp.sdk.features.atom.domain.entity.item.CardItemC
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalItemA
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalItemB
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalItemC
import li.yapp.sdk.features.atom.domain.entity.item.ImageItemA
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.TextItemA
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalItemA
import li.yapp.sdk.features.atom.domain.entity.item.VerticalItemB
import li.yapp.sdk.features.atom.domain.entity.item.VerticalItemC
import li.yapp.sdk.features.atom.domain.entity.item.VerticalItemD
import li.yapp.sdk.features.atom.domain.entity.item.VerticalItemE
import li.yapp.sdk.features.atom.domain.entity.item.VideoItemA

/**
 * Turns an item block's data into items: every data entry is drawn with the layout the block's
 * item names. Element values come from the entry ("title", "body", "image.url", "action.url"...);
 * their looks come from the item's appearance map.
 */
class ItemMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val accessoryMapper: AccessoryMapper,
    private val actionMapper: ActionMapper,
    private val imageMapper: ImageMapper,
    private val atomDataRemoteDataSource: AtomDataRemoteDataSource,
) {

    /**
     * The block's data flow: one request per set of runtime parameters, sent with the page's
     * [blockParameters] added to the data source's own (the data source's win on a clash). A
     * failed request becomes a failed result and later sets are still requested. A block without
     * an item or a data source has no items. Items of a nested block (one laid out inside another
     * container) never show a disclosure indicator.
     */
    fun mapToItems(
        atomId: String,
        blockId: String,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item?,
        datasource: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource?,
        blockParameters: Map<String, String>,
        runtimeParameters: Flow<Set<String>>,
        isNested: Boolean,
    ): Flow<Result<Cacheable<List<Item>>>> {
        // Either missing piece ends the flow after one successful empty list, wrapped by
        // Cacheable.valueOf to match the request path's type. runtimeParameters is never
        // collected, so no request is made and later parameter changes bring no update.
        if (item == null || datasource == null) {
            return flowOf(Result.success(Cacheable.valueOf(emptyList())))
        }
        // The merge runs once per mapToItems call, not once per request, so every parameter set is
        // sent with the same merged parameters.
        val source = datasource.copy(parameters = blockParameters + datasource.parameters)
        // Flow.map handles the sets one at a time: a new set waits until the previous request and
        // mapping finish, and each set emits exactly one Result.
        return runtimeParameters.map { parameters ->
            try {
                // The request's Cacheable is mapped rather than unwrapped, so the result stays a
                // Cacheable of the item list. Entries are mapped in response order, one item per
                // entry.
                Result.success(
                    atomDataRemoteDataSource.request(source, parameters).map { json ->
                        json.items.map { entry -> mapToItem(atomId, blockId, item, entry.item, isNested) }
                    }
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the collector stops the flow instead
                // of being emitted as a failed result.
                throw e
            } catch (e: Exception) {
                // Any other exception, from the request or from mapping an entry, becomes a
                // failure for this set only. The flow stays open for the next set.
                Result.failure(e)
            }
        }
    }

    /** One entry drawn with [item]'s layout; an unknown layout gives an [UnknownItem]. */
    fun mapToItem(
        atomId: String,
        blockId: String,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        data: Map<String, String>,
        isNested: Boolean,
    ): Item {
        // action, eventTracking, title and body are read once from the entry with an empty prefix
        // and passed to whichever layout is chosen. A missing title or body becomes an empty
        // string.
        val appearance = item.appearance
        val action = actionMapper.mapToAction(data, "")
        val eventTracking = actionMapper.mapToEventAnalytics(atomId, blockId, data, "")
        val title = data["title"].orEmpty()
        val body = data["body"].orEmpty()
        // For example, type "VerticalItemC" matches the vertical branch and gets the vertical
        // appearance with TOP as the default image position; the inner when then builds a
        // VerticalItemC. A type that equals none of the constants, compared case-sensitively,
        // gives UnknownItem with that type.
        return when (item.type) {
            // The three horizontal layouts take identical inputs and differ only in the entity
            // class built.
            TYPE_HORIZONTAL_A, TYPE_HORIZONTAL_B, TYPE_HORIZONTAL_C -> {
                val itemAppearance = mapToHorizontalItemAppearance(appearance, isNested)
                // imageMapper reads the picture itself from the entry's "image"-prefixed keys,
                // while appearanceMapper.image reads its styling from the appearance map under the
                // same name.
                val image = imageMapper.mapToImage(data, "image")
                // Accessories are split by place: AREA_CONTENTS outer accessories, inner
                // accessories (the same call ImageItemA uses for its imageAccessories), and
                // AREA_TEXT outer accessories. All three read their values from the same entry.
                val contents = accessoryMapper.mapToOuterAccessories(item.accessories, AccessoryMapper.AREA_CONTENTS, data, appearanceMapper)
                val images = accessoryMapper.mapToInnerAccessories(item.accessories, data, appearanceMapper)
                val texts = accessoryMapper.mapToOuterAccessories(item.accessories, AccessoryMapper.AREA_TEXT, data, appearanceMapper)
                // The outer branch already limits the type to the three horizontal names, so else
                // here means HorizontalItemC.
                when (item.type) {
                    TYPE_HORIZONTAL_A -> HorizontalItemA(itemAppearance, image, title, body, contents, images, texts, action, eventTracking)
                    TYPE_HORIZONTAL_B -> HorizontalItemB(itemAppearance, image, title, body, contents, images, texts, action, eventTracking)
                    else -> HorizontalItemC(itemAppearance, image, title, body, contents, images, texts, action, eventTracking)
                }
            }
            // The five vertical layouts share one appearance builder and the same inputs as the
            // horizontal family, inner accessories included.
            TYPE_VERTICAL_A, TYPE_VERTICAL_B, TYPE_VERTICAL_C, TYPE_VERTICAL_D, TYPE_VERTICAL_E -> {
                val itemAppearance = mapToVerticalItemAppearance(appearance, isNested)
                val image = imageMapper.mapToImage(data, "image")
                val contents = accessoryMapper.mapToOuterAccessories(item.accessories, AccessoryMapper.AREA_CONTENTS, data, appearanceMapper)
                val images = accessoryMapper.mapToInnerAccessories(item.accessories, data, appearanceMapper)
                val texts = accessoryMapper.mapToOuterAccessories(item.accessories, AccessoryMapper.AREA_TEXT, data, appearanceMapper)
                // As with the horizontal family, else here can only mean VerticalItemE.
                when (item.type) {
                    TYPE_VERTICAL_A -> VerticalItemA(itemAppearance, image, title, body, contents, images, texts, action, eventTracking)
                    TYPE_VERTICAL_B -> VerticalItemB(itemAppearance, image, title, body, contents, images, texts, action, eventTracking)
                    TYPE_VERTICAL_C -> VerticalItemC(itemAppearance, image, title, body, contents, images, texts, action, eventTracking)
                    TYPE_VERTICAL_D -> VerticalItemD(itemAppearance, image, title, body, contents, images, texts, action, eventTracking)
                    else -> VerticalItemE(itemAppearance, image, title, body, contents, images, texts, action, eventTracking)
                }
            }
            // Card layouts skip inner accessories and never call mapToDisclosureIndicator, so
            // isNested has no effect on them.
            TYPE_CARD_A, TYPE_CARD_B, TYPE_CARD_C -> {
                val itemAppearance = mapToCardItemAppearance(appearance)
                val image = imageMapper.mapToImage(data, "image")
                val contents = accessoryMapper.mapToOuterAccessories(item.accessories, AccessoryMapper.AREA_CONTENTS, data, appearanceMapper)
                val texts = accessoryMapper.mapToOuterAccessories(item.accessories, AccessoryMapper.AREA_TEXT, data, appearanceMapper)
                when (item.type) {
                    TYPE_CARD_A -> CardItemA(itemAppearance, image, title, body, contents, texts, action, eventTracking)
                    TYPE_CARD_B -> CardItemB(itemAppearance, image, title, body, contents, texts, action, eventTracking)
                    else -> CardItemC(itemAppearance, image, title, body, contents, texts, action, eventTracking)
                }
            }
            // ImageItemA has no title or body; it uses only the image, its inner accessories and
            // the shared action.
            TYPE_IMAGE_A -> ImageItemA(
                appearance = ImageItemAppearance(
                    background = appearanceMapper.background(appearance, "background"),
                    border = appearanceMapper.border(appearance, "border"),
                    margin = appearanceMapper.rect(appearance, "margin"),
                    padding = appearanceMapper.rect(appearance, "padding"),
                    cornerRadius = appearanceMapper.dp(appearance, "cornerRadius"),
                    elevation = appearanceMapper.dp(appearance, "elevation"),
                    image = appearanceMapper.image(appearance, "image"),
                    disclosureIndicator = mapToDisclosureIndicator(appearance, isNested),
                ),
                image = imageMapper.mapToImage(data, "image"),
                imageAccessories = accessoryMapper.mapToInnerAccessories(item.accessories, data, appearanceMapper),
                action = action,
                actionEventTracking = eventTracking,
            )
            // TextItemA has no image and maps only contents-area accessories. Its body is DKGRAY
            // at BODY_FONT_SIZE, as in the horizontal and vertical layouts.
            TYPE_TEXT_A -> TextItemA(
                appearance = TextItemAppearance(
                    background = appearanceMapper.background(appearance, "background"),
                    border = appearanceMapper.border(appearance, "border"),
                    margin = appearanceMapper.rect(appearance, "margin"),
                    padding = appearanceMapper.rect(appearance, "padding"),
                    cornerRadius = appearanceMapper.dp(appearance, "cornerRadius"),
                    elevation = appearanceMapper.dp(appearance, "elevation"),
                    title = appearanceMapper.text(appearance, "title"),
                    body = appearanceMapper.text(appearance, "body", BODY_FONT_SIZE, Color.DKGRAY),
                    disclosureIndicator = mapToDisclosureIndicator(appearance, isNested),
                ),
                title = title,
                body = body,
                contentsAccessories = accessoryMapper.mapToOuterAccessories(
                    item.accessories, AccessoryMapper.AREA_CONTENTS, data, appearanceMapper,
                ),
                action = action,
                actionEventTracking = eventTracking,
            )
            // As in VideoBlockMapper, a Ratio.AUTO aspect ratio is replaced by 16:9. Unlike there,
            // the placeholder image is built by imageMapper from the entry's "placeholder" keys.
            TYPE_VIDEO_A -> VideoItemA(
                appearance = VideoItemAppearance(
                    background = appearanceMapper.background(appearance, "background"),
                    border = appearanceMapper.border(appearance, "border"),
                    margin = appearanceMapper.rect(appearance, "margin"),
                    padding = appearanceMapper.rect(appearance, "padding"),
                    cornerRadius = appearanceMapper.dp(appearance, "cornerRadius"),
                    elevation = appearanceMapper.dp(appearance, "elevation"),
                    videoPlayType = appearanceMapper.enum(appearance, "videoPlayType", VideoPlayType.MANUAL),
                    videoAspectRatio = appearanceMapper.ratio(appearance, "videoAspectRatio")
                        .takeIf { it != Ratio.AUTO } ?: DEFAULT_VIDEO_RATIO,
                    placeholder = appearanceMapper.image(appearance, "placeholder"),
                ),
                videoUri = appearanceMapper.uri(data, "video.url"),
                placeholderImage = imageMapper.mapToImage(data, "placeholder"),
                action = action,
                actionEventTracking = eventTracking,
            )
            else -> UnknownItem(item.type)
        }
    }

    /**
     * The horizontal and vertical appearances read the same keys. They differ only in the image
     * position enum and its default: START here, TOP for vertical.
     */
    private fun mapToHorizontalItemAppearance(appearance: Map<String, String>, isNested: Boolean) =
        HorizontalItemAppearance(
            background = appearanceMapper.background(appearance, "background"),
            border = appearanceMapper.border(appearance, "border"),
            margin = appearanceMapper.rect(appearance, "margin"),
            padding = appearanceMapper.rect(appearance, "padding"),
            cornerRadius = appearanceMapper.dp(appearance, "cornerRadius"),
            elevation = appearanceMapper.dp(appearance, "elevation"),
            imagePosition = appearanceMapper.enum(appearance, "imagePosition", HorizontalItemImagePosition.START),
            image = appearanceMapper.image(appearance, "image"),
            title = appearanceMapper.text(appearance, "title"),
            body = appearanceMapper.text(appearance, "body", BODY_FONT_SIZE, Color.DKGRAY),
            disclosureIndicator = mapToDisclosureIndicator(appearance, isNested),
        )

    /**
     * The title takes the text mapper's own defaults, while the body uses BODY_FONT_SIZE and
     * DKGRAY.
     */
    private fun mapToVerticalItemAppearance(appearance: Map<String, String>, isNested: Boolean) =
        VerticalItemAppearance(
            background = appearanceMapper.background(appearance, "background"),
            border = appearanceMapper.border(appearance, "border"),
            margin = appearanceMapper.rect(appearance, "margin"),
            padding = appearanceMapper.rect(appearance, "padding"),
            cornerRadius = appearanceMapper.dp(appearance, "cornerRadius"),
            elevation = appearanceMapper.dp(appearance, "elevation"),
            imagePosition = appearanceMapper.enum(appearance, "imagePosition", VerticalItemImagePosition.TOP),
            image = appearanceMapper.image(appearance, "image"),
            title = appearanceMapper.text(appearance, "title"),
            body = appearanceMapper.text(appearance, "body", BODY_FONT_SIZE, Color.DKGRAY),
            disclosureIndicator = mapToDisclosureIndicator(appearance, isNested),
        )

    /**
     * Card text is white on a gradient from transparent to half-black by default, at the bottom
     * of the image.
     */
    private fun mapToCardItemAppearance(appearance: Map<String, String>) = CardItemAppearance(
        background = appearanceMapper.background(appearance, "background"),
        border = appearanceMapper.border(appearance, "border"),
        margin = appearanceMapper.rect(appearance, "margin"),
        padding = appearanceMapper.rect(appearance, "padding"),
        cornerRadius = appearanceMapper.dp(appearance, "cornerRadius"),
        elevation = appearanceMapper.dp(appearance, "elevation"),
        image = appearanceMapper.image(appearance, "image"),
        textPosition = appearanceMapper.verticalAlignment(appearance, "textPosition", VerticalAlignment.Bottom),
        overlayColor = OverlayColor(
            topColor = appearanceMapper.color(appearance, "overlay.topColor", Color.TRANSPARENT),
            bottomColor = appearanceMapper.color(appearance, "overlay.bottomColor", DEFAULT_OVERLAY_BOTTOM),
        ),
        textPadding = appearanceMapper.rect(appearance, "textPadding"),
        title = appearanceMapper.text(appearance, "title", defaultColor = Color.WHITE),
        body = appearanceMapper.text(appearance, "body", BODY_FONT_SIZE, Color.WHITE),
    )

    /**
     * Nested items keep every other field read from "disclosureIndicator", because the data class
     * copy changes only the position. Non-nested items get the indicator exactly as configured.
     */
    private fun mapToDisclosureIndicator(appearance: Map<String, String>, isNested: Boolean): DisclosureIndicatorAppearance {
        val indicator = appearanceMapper.disclosureIndicator(appearance, "disclosureIndicator")
        return if (isNested) indicator.copy(position = DisclosureIndicatorAppearance.Position.NONE) else indicator
    }

    companion object {
        /**
         * These names are compared case-sensitively with item.type in mapToItem; a layout name not
         * listed here ends as UnknownItem.
         */
        const val TYPE_HORIZONTAL_A = "HorizontalItemA"
        const val TYPE_HORIZONTAL_B = "HorizontalItemB"
        const val TYPE_HORIZONTAL_C = "HorizontalItemC"
        const val TYPE_VERTICAL_A = "VerticalItemA"
        const val TYPE_VERTICAL_B = "VerticalItemB"
        const val TYPE_VERTICAL_C = "VerticalItemC"
        const val TYPE_VERTICAL_D = "VerticalItemD"
        const val TYPE_VERTICAL_E = "VerticalItemE"
        const val TYPE_CARD_A = "CardItemA"
        const val TYPE_CARD_B = "CardItemB"
        const val TYPE_CARD_C = "CardItemC"
        const val TYPE_IMAGE_A = "ImageItemA"
        const val TYPE_TEXT_A = "TextItemA"
        const val TYPE_VIDEO_A = "VideoItemA"
        /**
         * The body font size for every layout with a body. Horizontal, vertical and text items
         * pair it with DKGRAY, and cards pair it with white.
         */
        private const val BODY_FONT_SIZE = 12f
        /**
         * The hex literal exceeds Int.MAX_VALUE and so is a Long. toInt keeps its low 32 bits,
         * giving the ARGB value -2147483648, whose alpha byte is 0x80.
         */
        private const val DEFAULT_OVERLAY_BOTTOM = 0x80000000.toInt()
        /**
         * Used by VideoItemA whenever "videoAspectRatio" resolves to Ratio.AUTO.
         */
        private val DEFAULT_VIDEO_RATIO = Ratio(16f, 9f)
    }
}
