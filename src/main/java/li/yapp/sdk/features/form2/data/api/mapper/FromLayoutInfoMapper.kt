/*
 * Turns one parsed form layout into the domain model in a single pass. map builds one Form2Design
 * from the JSON design and the app's resources, then hands that same object to every page,
 * component and screen helper, so colours, sizes and margins all come from one place. Input pages
 * and the complete page go through the same mapPage path. Each component is passed unchanged to
 * the type-specific mapper injected here, and that mapper returns the finished ComponentInfo.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.graphics.Color
import javax.inject.Inject
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.Align
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.IndicatorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo

/**
 * Maps the form JSON to [FormLayoutInfo]: each component through the mapper of its type, and the
 * screens' appearances from the form's design. Components of an unknown type are left out, and so
 * are rows left empty by that.
 */
class FromLayoutInfoMapper @Inject constructor(
    private val application: Application,
    private val textParamsMapper: TextParamsMapper,
    private val imageParamsMapper: ImageParamsMapper,
    private val inputTextParamsMapper: InputTextParamsMapper,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
    private val bottomSheetShopParamsMapper: BottomSheetShopParamsMapper,
    private val dateParamsMapper: DateParamsMapper,
    private val addressParamsMapper: AddressParamsMapper,
    private val nameParamsMapper: NameParamsMapper,
) {
    fun map(json: Form2LayoutJSON): FormLayoutInfo {
        // Built once per call and shared by every helper below. Its dp() and margin() results fill
        // PaddingAppearance and MarginAppearance, which hold pixels.
        val design = Form2Design(json.design, application.resources)
        // The background colour comes from the design, but the image URL and the
        // showList/showConfirm flags are read straight from json.design. The same
        // design.backgroundColor is also repeated in the input, list and complete appearances.
        return FormLayoutInfo(
            formId = json.id,
            title = json.title,
            trackingScreenName = json.trackingScreenName,
            appearance = FormLayoutInfo.Appearance(
                backgroundColor = design.backgroundColor,
                backgroundImageUrl = json.design.backgroundImageUrl,
                showList = json.design.showList,
                showConfirm = json.design.showConfirm,
                input = mapInputScreenAppearance(design),
                list = mapListScreenAppearance(design),
                complete = mapCompleteScreenAppearance(design),
            ),
            pages = json.pages.map { mapPage(it, design) },
            completePage = mapPage(json.completePage, design),
        )
    }

    /**
     * Unknown components drop out through mapNotNull. Any row with nothing left is then removed,
     * and so is any row that was empty in the JSON. Widths are not spread again: a text at 50 next
     * to an unknown component at 50 leaves the text alone at 0.5 of its row.
     */
    private fun mapPage(page: Form2LayoutJSON.Page, design: Form2Design): FormLayoutInfo.Page =
        FormLayoutInfo.Page(
            rows = page.rows
                .map { row -> FormLayoutInfo.Row(row.components.mapNotNull { mapComponent(it, design) }) }
                .filter { it.components.isNotEmpty() },
            eventTrackingSettings = FormLayoutInfo.EventTrackingSettings(
                category = page.eventTracking.category,
                label = page.eventTracking.label,
            ),
        )

    /**
     * Dispatches on the JSON type string. Each mapper gets the raw component plus the shared
     * design, and a type with no branch gives null, which mapPage then leaves out.
     */
    private fun mapComponent(component: Form2LayoutJSON.Component, design: Form2Design): ComponentInfo? =
        when (component.type) {
            Form2LayoutJSON.TYPE_TEXT -> textParamsMapper.map(component, design)
            Form2LayoutJSON.TYPE_IMAGE -> imageParamsMapper.map(component, design)
            Form2LayoutJSON.TYPE_INPUT_TEXT -> inputTextParamsMapper.map(component, design)
            Form2LayoutJSON.TYPE_SELECT -> bottomSheetParamsMapper.map(component, design)
            Form2LayoutJSON.TYPE_SHOP_SELECT -> bottomSheetShopParamsMapper.map(component, design)
            Form2LayoutJSON.TYPE_DATE -> dateParamsMapper.map(component, design)
            Form2LayoutJSON.TYPE_ADDRESS -> addressParamsMapper.map(component, design)
            Form2LayoutJSON.TYPE_NAME -> nameParamsMapper.map(component, design)
            else -> null
        }

    /**
     * The indicator draws reached pages in the main colour and the rest in the border colour, and
     * the footer is always white. Next is a filled button and Previous an unfilled one. The last
     * page's label falls back to the next text when empty: "" with "Next" gives "Next".
     */
    private fun mapInputScreenAppearance(design: Form2Design): InputScreenAppearance =
        InputScreenAppearance(
            backgroundColor = design.backgroundColor,
            indicatorVisible = design.json.showIndicator,
            indicator = IndicatorAppearance(
                colorAnswered = design.mainColor,
                colorUnAnswered = design.borderColor,
            ),
            footerBackgroundColor = Color.WHITE,
            nextButton = design.button(design.json.nextButtonText),
            prevButton = design.button(design.json.prevButtonText, filled = false),
            lastPageNextButtonTextString = design.json.lastPageNextButtonText.ifEmpty { design.json.nextButtonText },
            error = design.error,
        )

    /**
     * Both buttons are built first so that label, text look and background come from one
     * ButtonAppearance. The skip button's background is never carried over, only its label and
     * text.
     */
    private fun mapListScreenAppearance(design: Form2Design): ListScreenAppearance {
        val registerButton = design.button(design.json.registerButtonText)
        val skipButton = design.button(design.json.skipButtonText, filled = false)
        // One dp value is converted once and used on all four sides.
        val padding = design.dp(ITEM_PADDING)
        // The list title is 4 sp above the design's title size (14 gives 18), bold and centred.
        // The required and multiple labels share white, small, centred text and differ only in
        // fill: the error colour against the main colour.
        return ListScreenAppearance(
            backgroundColor = design.backgroundColor,
            titleString = design.json.listTitle,
            title = design.text(size = design.titleSize + 4f, weight = TextAppearance.Weight.Bold, align = Align.Center),
            itemMargin = design.margin(ITEM_MARGIN, ITEM_MARGIN),
            itemPadding = PaddingAppearance(padding, padding, padding, padding),
            itemCompleteBackground = design.shape(design.itemBackgroundColor),
            itemIncompleteBackground = design.shape(design.itemBackgroundColor, design.borderColor),
            itemTitle = design.titleText,
            itemTitleSizeForNoValue = design.textSize,
            itemInputValue = design.text(),
            itemLabelRequiredText = design.text(color = Color.WHITE, size = Form2Design.SMALL_TEXT_SIZE, align = Align.Center),
            itemLabelRequiredBackground = design.label(design.errorColor),
            itemLabelMultipleText = design.text(color = Color.WHITE, size = Form2Design.SMALL_TEXT_SIZE, align = Align.Center),
            itemLabelMultipleBackground = design.label(design.mainColor),
            editButtonTextString = design.json.editButtonText,
            editButtonText = design.text(color = design.mainColor, size = Form2Design.SMALL_TEXT_SIZE, align = Align.Right),
            error = design.error,
            registerButtonTextString = registerButton.textString,
            registerButtonText = registerButton.text,
            registerButtonBackground = registerButton.background,
            skipButtonEnabled = design.json.skipButtonEnabled,
            skipButtonTextString = skipButton.textString,
            skipButtonText = skipButton.text,
        )
    }

    /**
     * The close button takes design.button's default style, the same one the next and register
     * buttons get.
     */
    private fun mapCompleteScreenAppearance(design: Form2Design): CompleteScreenAppearance =
        CompleteScreenAppearance(
            backgroundColor = design.backgroundColor,
            closeButton = design.button(design.json.closeButtonText),
            nextScreenUrl = design.json.nextScreenUrl,
        )

    companion object {
        /** dp between two rows of the list screen. */
        private const val ITEM_MARGIN = 4f

        /** dp inside a row of the list screen. */
        private const val ITEM_PADDING = 16f
    }
}
