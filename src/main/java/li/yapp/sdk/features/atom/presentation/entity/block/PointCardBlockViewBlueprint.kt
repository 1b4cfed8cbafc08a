/*
 * Describes the point card block for drawing, as a block id plus a flow of card states. Each state
 * the flow emits is one Item: an error message, a card with a barcode, a card with a QR code, or
 * the prompt shown before login. The two card layouts share the PointText and AccessoryText types
 * declared at the bottom. The barcode layout fills five accessory texts and the QR code layout
 * three. Every tappable part carries an Action together with the EventAnalytics sent for it.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button as ButtonAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.PointCardBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Image as ImageData
import li.yapp.sdk.features.point2.domain.value.CodeType

/**
 * The user's point card. [itemFlow] gives the card to draw each time the block's data answers;
 * nothing has been drawn before the first answer.
 */
data class PointCardBlockViewBlueprint(
    val id: String,
    val itemFlow: Flow<Item>,
) : BlockViewBlueprint {

    /**
     * Each emission of itemFlow is one of four cases: Error, Barcode, QRCode or NoLogin. Because
     * the interface is sealed, a when over an Item can cover all of them without an else branch.
     */
    sealed interface Item {
        /** The card could not be loaded; [message] says so in the block's box. */
        data class Error(
            val appearance: ErrorAppearance,
            val message: String,
        ) : Item

        /** A member's card with a barcode above or below the texts. */
        data class Barcode(
            val background: Background,
            val backgroundImagePosition: PointCardItemAppearance.BarcodeLayout.BackgroundImagePosition,
            val border: Border,
            val margin: RectDp,
            val padding: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
            val barcode: Barcode,
            val pointText: PointText,
            val accessoryText1: AccessoryText,
            val accessoryText2: AccessoryText,
            val accessoryText3: AccessoryText,
            val accessoryText4: AccessoryText,
            val accessoryText5: AccessoryText,
            val action: Action,
            val actionEventTracking: EventAnalytics,
        ) : Item {
            /**
             * Nested inside Item.Barcode, this name shadows the enclosing card class, so the
             * card's barcode field has this type. It holds the code string, its CodeType and how
             * the code is drawn.
             */
            data class Barcode(
                val appearance: PointCardItemAppearance.BarcodeLayout.Barcode,
                val code: String,
                val type: CodeType,
            )
        }

        /** A member's card with a QR code beside the texts. */
        data class QRCode(
            val background: Background,
            val border: Border,
            val margin: RectDp,
            val padding: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
            val qrCode: QRCode,
            val contentsVerticalAlignment: VerticalAlignment,
            val pointText: PointText,
            val accessoryText1: AccessoryText,
            val accessoryText2: AccessoryText,
            val accessoryText3: AccessoryText,
            val action: Action,
            val actionEventTracking: EventAnalytics,
        ) : Item {
            /**
             * Nested inside Item.QRCode, this name shadows the enclosing card class, so the qrCode
             * field has this type. It holds only the code string and its appearance, with no code
             * type as the barcode has.
             */
            data class QRCode(
                val appearance: PointCardItemAppearance.QRCodeLayout.QRCode,
                val code: String,
            )
        }

        /** The prompt shown before login: an image, a message and two buttons. */
        data class NoLogin(
            val background: Background,
            val border: Border,
            val margin: RectDp,
            val padding: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
            val image: Image,
            val message: Message,
            val button1: Button,
            val button2: Button,
        ) : Item {
            /**
             * The login prompt's picture. The element Image is imported as ImageData so that this
             * nested name can stand. A tap runs action and reports actionEventTracking.
             */
            data class Image(
                val appearance: PointCardBlockAppearance.NoLogin.Image,
                val data: ImageData,
                val action: Action,
                val actionEventTracking: EventAnalytics,
            ) {
                /**
                 * Read from the appearance on every access, so the ratio comes from
                 * appearance.aspectRatio and not from the image data.
                 */
                val aspectRatio: Ratio
                    get() = appearance.aspectRatio
            }

            /**
             * The prompt's message string with its text appearance, which is the imported Text
             * appearance type.
             */
            data class Message(
                val appearance: Text,
                val text: String,
            )

            /**
             * One of the prompt's two buttons. The appearance Button is imported as
             * ButtonAppearance so that this nested name can stand. Unlike the other types here,
             * its tracking field is named actionAnalytics.
             */
            data class Button(
                val appearance: ButtonAppearance,
                val text: String,
                val action: Action,
                val actionAnalytics: EventAnalytics,
            )
        }
    }

    /** The point balance and its unit. */
    data class PointText(
        val appearance: PointCardItemAppearance.PointText,
        val pointText: String,
        val pointUnitText: String,
    )

    /** A free text on the card. */
    data class AccessoryText(
        val appearance: PointCardItemAppearance.AccessoryText,
        val text: String,
    )
}
