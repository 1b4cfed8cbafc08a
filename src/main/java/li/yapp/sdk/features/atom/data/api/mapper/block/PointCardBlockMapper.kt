/*
 * Maps a point card block into a PointCardBlock in two stages. mapToBlock reads the fixed look
 * once: the box and login-prompt styling from the block's appearance map, and the card layout from
 * its item through mapToItemAppearance. The data side is deferred: createDataFlow wraps the
 * runtime parameter flow in a cold flow collected by PointCardFlow, which is given this mapper.
 * mapToData turns one data response into either a member card or a login prompt, and stores the
 * response's cookies in the shared CookieManager before it decides which.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import android.graphics.Color
import android.webkit.CookieManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.ImageMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.PointCardBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import lordemex.PointCardFlow

/**
 * Builds point card blocks. The block's appearance holds the box and the login prompt under
 * "noLogin"; its item ("BarcodeLayout" or "QRCodeLayout") holds the card's layout. The data entry
 * says whether the user is logged in ("login"), and holds the member's code and texts or the
 * prompt's texts and links, plus cookies to store for the card's web pages.
 */
class PointCardBlockMapper(
    private val gson: Gson,
    private val cookieManager: CookieManager,
    private val appearanceMapper: LayoutAppearanceMapper,
    private val actionMapper: ActionMapper,
    private val imageMapper: ImageMapper,
    val atomDataRemoteDataSource: AtomDataRemoteDataSource,
) {
    /**
     * Every set of runtime parameters makes one request. A failure is logged, reported and
     * emitted as a failed result; later sets are still requested. A block without a data source
     * gives a single failed result.
     */
    fun mapToBlock(
        atomId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        blockParameters: Map<String, String>,
    ): PointCardBlock {
        val map = block.appearance
        // The block's parameters are merged with the data source's own once, here, so a key in
        // both keeps the data source's value: {"page":"1"} plus {"page":"2"} gives "page" = "2". A
        // null data source stays null and is handled in createDataFlow.
        val source = block.datasource?.let { it.copy(parameters = blockParameters + it.parameters) }
        return PointCardBlock(
            id = block.id,
            appearance = PointCardBlockAppearance(
                background = appearanceMapper.background(map, "background"),
                border = appearanceMapper.border(map, "border"),
                margin = appearanceMapper.rect(map, "margin"),
                padding = appearanceMapper.rect(map, "padding"),
                cornerRadius = appearanceMapper.dp(map, "cornerRadius"),
                elevation = appearanceMapper.dp(map, "elevation"),
                noLogin = PointCardBlockAppearance.NoLogin(
                    image = PointCardBlockAppearance.NoLogin.Image(
                        aspectRatio = appearanceMapper.ratio(map, "noLogin.image.aspectRatio"),
                        cornerRadius = appearanceMapper.dp(map, "noLogin.image.cornerRadius"),
                        elevation = appearanceMapper.dp(map, "noLogin.image.elevation"),
                        noImageBackgroundColor = appearanceMapper.color(
                            map, "noLogin.image.noImageBackgroundColor", LayoutAppearanceMapper.DEFAULT_NO_IMAGE_COLOR,
                        ),
                    ),
                    message = appearanceMapper.text(map, "noLogin.message"),
                    button1 = appearanceMapper.button(map, "noLogin.button1"),
                    button2 = appearanceMapper.button(map, "noLogin.button2"),
                ),
            ),
            itemAppearance = mapToItemAppearance(block.item),
            createDataFlow = { runtimeParameters ->
                if (source == null) {
                    // flowOf emits this single failure and completes, so runtimeParameters is
                    // never collected and no request is made, however often the parameters change.
                    flowOf(Result.failure(IllegalStateException("PointCardBlock ${block.id} has no data source.")))
                } else {
                    // flow { } is cold: nothing runs until the returned flow is collected, and
                    // each collection collects runtimeParameters again from the start.
                    flow {
                        // PointCardFlow is the collector of every runtime parameter set. It gets
                        // this mapper, the merged source, the outer FlowCollector (this) to emit
                        // into, and the two ids that mapToData takes.
                        runtimeParameters.collect(PointCardFlow(this@PointCardBlockMapper, source, this, atomId, block.id))
                    }
                }
            },
        )
    }

    /**
     * The card of the first data entry. Its cookies ("cookies", a JSON list of url and value) are
     * stored first. "login" set to "true" gives the member's card; anything else, and no entry,
     * gives the login prompt.
     */
    fun mapToData(atomId: String, blockId: String, json: AtomDataJSON): PointCardBlock.Data {
        // Only the first entry is read and later ones are ignored. With no entries, or a first
        // entry whose item is null, data is an empty map, so the result is a login prompt with
        // empty texts.
        val data = json.items.firstOrNull()?.item.orEmpty()
        // Cookies are stored before the branch is chosen, so they are set for both the member card
        // and the login prompt.
        storeCookies(data["cookies"])
        // The null-safe equals gives false for a missing key. After trimming, " TRUE " counts as
        // logged in, while "1" or "yes" give the prompt.
        return if (data["login"]?.trim().equals("true", ignoreCase = true)) {
            PointCardBlock.Data.Member(
                code = data["code"].orEmpty(),
                codeType = data["codeType"].orEmpty(),
                pointText = data["point"].orEmpty(),
                pointUnitText = data["pointUnit"].orEmpty(),
                accessoryTexts = (1..ACCESSORY_TEXT_COUNT).map { data["accessoryText$it"].orEmpty() },
                action = actionMapper.mapToAction(data, ""),
                actionEventTracking = actionMapper.mapToEventAnalytics(atomId, blockId, data, ""),
            )
        } else {
            PointCardBlock.Data.NoLogin(
                image = imageMapper.mapToImage(data, "noLogin.image"),
                imageAction = actionMapper.mapToAction(data, "noLogin.image"),
                imageActionEventTracking = actionMapper.mapToEventAnalytics(atomId, blockId, data, "noLogin.image"),
                message = data["noLogin.message"].orEmpty(),
                button1 = mapToButton(atomId, blockId, data, "noLogin.button1"),
                button2 = mapToButton(atomId, blockId, data, "noLogin.button2"),
            )
        }
    }

    /**
     * Reads "<prefix>.text" and the action under the same prefix. For "noLogin.button1" the text
     * key is "noLogin.button1.text", and a missing text gives an empty string.
     */
    private fun mapToButton(atomId: String, blockId: String, data: Map<String, String>, prefix: String) =
        PointCardBlock.Data.Button(
            text = data["$prefix.text"].orEmpty(),
            action = actionMapper.mapToAction(data, prefix),
            actionEventTracking = actionMapper.mapToEventAnalytics(atomId, blockId, data, prefix),
        )

    /**
     * Stores the listed cookies and flushes once, only when there were any. An unreadable list
     * is logged and skipped, so the card still shows.
     */
    private fun storeCookies(cookiesJson: String?) {
        // Null, empty or whitespace input returns before parsing, so CookieManager is neither
        // touched nor flushed.
        if (cookiesJson.isNullOrBlank()) return
        val cookies = try {
            // Gson gives null for input holding no JSON value, such as the literal null. The safe
            // call and orEmpty turn that into an empty list.
            gson.fromJson(cookiesJson, Array<AtomDataJSON.Cookie>::class.java)?.toList().orEmpty()
        } catch (e: JsonParseException) {
            // The exception text goes to the debug log and all cookies in the list are dropped.
            // JsonSyntaxException, which Gson throws for malformed text, is a subclass of
            // JsonParseException and also lands here.
            LogInstrumentation.d(TAG, e.toString())
            emptyList()
        }
        if (cookies.isEmpty()) return
        cookies.forEach { cookie ->
            cookieManager.setCookie(cookie.url, cookie.value)
        }
        // flush runs once, after every cookie is set, and writes CookieManager's cookies to
        // persistent storage.
        cookieManager.flush()
    }

    /**
     * "QRCodeLayout" gives the QR code layout; any other type, and a null item, give the barcode
     * layout. A null item also gives an empty appearance map, so every field takes its default,
     * for example a Medium barcode at Top.
     */
    private fun mapToItemAppearance(item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item?): PointCardItemAppearance {
        val map = item?.appearance.orEmpty()
        return if (item?.type == TYPE_QR_CODE_LAYOUT) {
            // The QR layout styles only three accessory texts and has no background image
            // placement. The barcode layout styles five texts and adds that placement.
            PointCardItemAppearance.QRCodeLayout(
                qrCode = PointCardItemAppearance.QRCodeLayout.QRCode(
                    position = appearanceMapper.enum(
                        map, "qrCode.position", PointCardItemAppearance.QRCodeLayout.QRCode.Position.Left,
                    ),
                    hidden = appearanceMapper.boolean(map, "qrCode.hidden", false),
                    margin = appearanceMapper.rect(map, "qrCode.margin"),
                    size = appearanceMapper.enum(map, "qrCode.size", PointCardItemAppearance.Size.Medium),
                ),
                contentsVerticalAlignment = appearanceMapper.verticalAlignment(
                    map, "contentsVerticalAlignment", VerticalAlignment.Center,
                ),
                pointText = mapToPointText(map),
                accessoryText1 = mapToAccessoryText(map, "accessoryText1"),
                accessoryText2 = mapToAccessoryText(map, "accessoryText2"),
                accessoryText3 = mapToAccessoryText(map, "accessoryText3"),
            )
        } else {
            PointCardItemAppearance.BarcodeLayout(
                barcode = PointCardItemAppearance.BarcodeLayout.Barcode(
                    position = appearanceMapper.enum(
                        map, "barcode.position", PointCardItemAppearance.BarcodeLayout.Barcode.Position.Top,
                    ),
                    hidden = appearanceMapper.boolean(map, "barcode.hidden", false),
                    hriHidden = appearanceMapper.boolean(map, "barcode.hriHidden", false),
                    margin = appearanceMapper.rect(map, "barcode.margin"),
                    size = appearanceMapper.enum(map, "barcode.size", PointCardItemAppearance.Size.Medium),
                ),
                backgroundImagePosition = PointCardItemAppearance.BarcodeLayout.BackgroundImagePosition(
                    excludeCodeArea = appearanceMapper.boolean(map, "backgroundImage.excludeCodeArea", false),
                    alignment = appearanceMapper.verticalAlignment(map, "backgroundImage.alignment", VerticalAlignment.Center),
                ),
                pointText = mapToPointText(map),
                accessoryText1 = mapToAccessoryText(map, "accessoryText1"),
                accessoryText2 = mapToAccessoryText(map, "accessoryText2"),
                accessoryText3 = mapToAccessoryText(map, "accessoryText3"),
                accessoryText4 = mapToAccessoryText(map, "accessoryText4"),
                accessoryText5 = mapToAccessoryText(map, "accessoryText5"),
            )
        }
    }

    /**
     * The point number defaults to right alignment and a black text at POINT_FONT_SIZE. Its unit
     * text takes the text mapper's own defaults.
     */
    private fun mapToPointText(map: Map<String, String>) = PointCardItemAppearance.PointText(
        hidden = appearanceMapper.boolean(map, "pointText.hidden", false),
        alignment = appearanceMapper.horizontalAlignment(map, "pointText.alignment", HorizontalAlignment.Right),
        margin = appearanceMapper.rect(map, "pointText.margin"),
        text = appearanceMapper.text(map, "pointText.text", POINT_FONT_SIZE, Color.BLACK),
        unitText = appearanceMapper.text(map, "pointText.unitText"),
    )

    /**
     * Each accessory text gets the full box under its prefix and is left-aligned by default. For
     * example, prefix "accessoryText2" reads "accessoryText2.hidden", "accessoryText2.margin" and
     * so on.
     */
    private fun mapToAccessoryText(map: Map<String, String>, prefix: String) = PointCardItemAppearance.AccessoryText(
        hidden = appearanceMapper.boolean(map, "$prefix.hidden", false),
        alignment = appearanceMapper.horizontalAlignment(map, "$prefix.alignment", HorizontalAlignment.Left),
        text = appearanceMapper.text(map, "$prefix.text"),
        background = appearanceMapper.background(map, "$prefix.background"),
        border = appearanceMapper.border(map, "$prefix.border"),
        margin = appearanceMapper.rect(map, "$prefix.margin"),
        padding = appearanceMapper.rect(map, "$prefix.padding"),
        cornerRadius = appearanceMapper.dp(map, "$prefix.cornerRadius"),
        elevation = appearanceMapper.dp(map, "$prefix.elevation"),
    )

    companion object {
        const val TAG = "PointCardBlockMapper"
        const val TYPE_QR_CODE_LAYOUT = "QRCodeLayout"
        private const val ACCESSORY_TEXT_COUNT = 5
        private const val POINT_FONT_SIZE = 24f
    }
}
