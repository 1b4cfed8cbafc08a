/*
 * Builds a point card block's blueprint whose itemFlow turns each result of the block's data flow,
 * unwrapped from its Cacheable, into one item: a member card, a no-login prompt or an error.
 * itemFlow is a plain map with no stateIn, so it emits nothing until the first result, and every
 * collection runs the block's data flow again. The whens over the data and over the item layout
 * have no else branch, so the compiler checks that Member and NoLogin, and BarcodeLayout and
 * QRCodeLayout, cover every case.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import java.security.InvalidParameterException
import kotlinx.coroutines.flow.map
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.point2.domain.value.CodeType

/**
 * A member's data is drawn with the block's item layout (barcode or QR code); before login the
 * block's no-login prompt is drawn. A failed load, or a code type this version cannot draw,
 * shows the loading-error message in the block's box.
 */
internal class PointCardBlockMapper(
    private val resources: Resources,
) : ViewBlueprintMapper {

    /**
     * The item is chosen per emission, so the card can switch between member and no-login as new
     * data arrives; the appearance is read from the block each time.
     */
    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor,
    ): ViewBlueprint {
        // The mapper is chosen by the node's class, so this throw is reached only under a wrong
        // registration.
        if (atomObject !is PointCardBlock) throw InvalidParameterException("PointCardBlockMapper only supports PointCardBlock.")

        return PointCardBlockViewBlueprint(
            id = atomObject.id,
            itemFlow = dataSourceAccessor.buildDataFlow(atomObject).map { result ->
                result.map { it.get() }.fold(
                    onSuccess = { data ->
                        when (data) {
                            is PointCardBlock.Data.Member -> mapToMemberItem(atomObject, data)
                            is PointCardBlock.Data.NoLogin -> mapToNoLoginItem(atomObject, data)
                        }
                    },
                    onFailure = { createErrorItem(atomObject) },
                )
            },
        )
    }

    /**
     * The barcode layout has five accessory text slots and the QR layout three, both filled by
     * position from accessoryTexts. Example: accessoryTexts ["A", "B"] put "A" and "B" in slots 1
     * and 2 and an empty string in every later slot. With the QR layout, a fourth or fifth text is
     * not shown.
     */
    private fun mapToMemberItem(
        block: PointCardBlock,
        data: PointCardBlock.Data.Member,
    ): PointCardBlockViewBlueprint.Item {
        val appearance = block.appearance
        val texts = data.accessoryTexts
        // Both layouts show the same point value and unit from the data; only the text appearance
        // passed in differs.
        val pointText = { textAppearance: PointCardItemAppearance.PointText ->
            PointCardBlockViewBlueprint.PointText(textAppearance, data.pointText, data.pointUnitText)
        }
        // getOrElse gives an empty string for a position past the end, so a short or empty list
        // never throws.
        val accessoryText = { textAppearance: PointCardItemAppearance.AccessoryText, position: Int ->
            PointCardBlockViewBlueprint.AccessoryText(textAppearance, texts.getOrElse(position) { "" })
        }
        return when (val layout = block.itemAppearance) {
            is PointCardItemAppearance.BarcodeLayout -> {
                // The data's codeType must equal an enum entry's name exactly, letter case
                // included. With no match, the whole card becomes the error item, not just the
                // code. The QR layout does not read codeType, so an unmatched value fails only the
                // barcode layout.
                val codeType = CodeType.entries.firstOrNull { it.name == data.codeType }
                    ?: return createErrorItem(block)
                // The barcode card also takes the layout's background image position; the QR card
                // takes a vertical alignment for its contents instead.
                PointCardBlockViewBlueprint.Item.Barcode(
                    background = appearance.background,
                    backgroundImagePosition = layout.backgroundImagePosition,
                    border = appearance.border,
                    margin = appearance.margin,
                    padding = appearance.padding,
                    cornerRadius = appearance.cornerRadius,
                    elevation = appearance.elevation,
                    barcode = PointCardBlockViewBlueprint.Item.Barcode.Barcode(layout.barcode, data.code, codeType),
                    pointText = pointText(layout.pointText),
                    accessoryText1 = accessoryText(layout.accessoryText1, 0),
                    accessoryText2 = accessoryText(layout.accessoryText2, 1),
                    accessoryText3 = accessoryText(layout.accessoryText3, 2),
                    accessoryText4 = accessoryText(layout.accessoryText4, 3),
                    accessoryText5 = accessoryText(layout.accessoryText5, 4),
                    action = data.action,
                    actionEventTracking = data.actionEventTracking,
                )
            }
            is PointCardItemAppearance.QRCodeLayout -> PointCardBlockViewBlueprint.Item.QRCode(
                background = appearance.background,
                border = appearance.border,
                margin = appearance.margin,
                padding = appearance.padding,
                cornerRadius = appearance.cornerRadius,
                elevation = appearance.elevation,
                qrCode = PointCardBlockViewBlueprint.Item.QRCode.QRCode(layout.qrCode, data.code),
                contentsVerticalAlignment = layout.contentsVerticalAlignment,
                pointText = pointText(layout.pointText),
                accessoryText1 = accessoryText(layout.accessoryText1, 0),
                accessoryText2 = accessoryText(layout.accessoryText2, 1),
                accessoryText3 = accessoryText(layout.accessoryText3, 2),
                action = data.action,
                actionEventTracking = data.actionEventTracking,
            )
        }
    }

    /**
     * The prompt's looks come from the block's noLogin appearance and its contents from the data:
     * an image with its own action and tracking, a message, and exactly two buttons, each paired
     * with its appearance slot.
     */
    private fun mapToNoLoginItem(
        block: PointCardBlock,
        data: PointCardBlock.Data.NoLogin,
    ): PointCardBlockViewBlueprint.Item.NoLogin {
        val appearance = block.appearance
        val noLogin = appearance.noLogin
        // The box fields match the member card's, so switching between member and no-login data
        // keeps the same frame.
        return PointCardBlockViewBlueprint.Item.NoLogin(
            background = appearance.background,
            border = appearance.border,
            margin = appearance.margin,
            padding = appearance.padding,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
            image = PointCardBlockViewBlueprint.Item.NoLogin.Image(
                appearance = noLogin.image,
                data = data.image,
                action = data.imageAction,
                actionEventTracking = data.imageActionEventTracking,
            ),
            message = PointCardBlockViewBlueprint.Item.NoLogin.Message(noLogin.message, data.message),
            button1 = PointCardBlockViewBlueprint.Item.NoLogin.Button(
                appearance = noLogin.button1,
                text = data.button1.text,
                action = data.button1.action,
                actionAnalytics = data.button1.actionEventTracking,
            ),
            button2 = PointCardBlockViewBlueprint.Item.NoLogin.Button(
                appearance = noLogin.button2,
                text = data.button2.text,
                action = data.button2.action,
                actionAnalytics = data.button2.actionEventTracking,
            ),
        )
    }

    /** The error takes the block's box, without its padding. */
    private fun createErrorItem(block: PointCardBlock): PointCardBlockViewBlueprint.Item.Error =
        PointCardBlockViewBlueprint.Item.Error(
            appearance = ErrorAppearance(
                background = block.appearance.background,
                border = block.appearance.border,
                margin = block.appearance.margin,
                cornerRadius = block.appearance.cornerRadius,
                elevation = block.appearance.elevation,
                padding = null,
            ),
            message = resources.getString(R.string.atom_message_data_loading_error),
        )
}
