package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment

/**
 * How a logged-in user's point card is laid out: with a barcode above or below the texts, or
 * with a QR code beside them.
 */
sealed interface PointCardItemAppearance {

    /** The drawn size of a barcode or QR code. */
    enum class Size {
        Small,
        Medium,
        Large,
    }

    data class BarcodeLayout(
        val barcode: Barcode,
        val backgroundImagePosition: BackgroundImagePosition,
        val pointText: PointText,
        val accessoryText1: AccessoryText,
        val accessoryText2: AccessoryText,
        val accessoryText3: AccessoryText,
        val accessoryText4: AccessoryText,
        val accessoryText5: AccessoryText,
    ) : PointCardItemAppearance {
        /**
         * [hriHidden] hides the human-readable code printed under the bars.
         */
        data class Barcode(
            val position: Position,
            val hidden: Boolean,
            val hriHidden: Boolean,
            val margin: RectDp,
            val size: Size,
        ) {
            enum class Position {
                Top,
                Bottom,
            }
        }

        /**
         * With [excludeCodeArea] the background image covers the text area only, not the code.
         */
        data class BackgroundImagePosition(
            val excludeCodeArea: Boolean,
            val alignment: VerticalAlignment,
        )
    }

    data class QRCodeLayout(
        val qrCode: QRCode,
        val contentsVerticalAlignment: VerticalAlignment,
        val pointText: PointText,
        val accessoryText1: AccessoryText,
        val accessoryText2: AccessoryText,
        val accessoryText3: AccessoryText,
    ) : PointCardItemAppearance {
        data class QRCode(
            val position: Position,
            val hidden: Boolean,
            val margin: RectDp,
            val size: Size,
        ) {
            enum class Position {
                Left,
                Right,
            }
        }
    }

    /** The point balance and its unit. */
    data class PointText(
        val hidden: Boolean,
        val alignment: HorizontalAlignment,
        val margin: RectDp,
        val text: Text,
        val unitText: Text,
    )

    /** A free text shown on the card (member name, rank...). */
    data class AccessoryText(
        val hidden: Boolean,
        val alignment: HorizontalAlignment,
        val text: Text,
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    )
}
