package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import javax.inject.Inject
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.appearance.Align
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo

/**
 * Maps a "text" component: a text shown on the page in the size, colour, weight and alignment its
 * params give, or the form's body text otherwise.
 */
class TextParamsMapper @Inject constructor(
    private val application: Application,
) {
    fun map(component: Form2LayoutJSON.Component, design: Form2Design): TextComponentInfo {
        val params = component.params
        return TextComponentInfo(
            key = component.key,
            widthPercent = component.widthPercent(),
            text = params.text,
            appearance = TextComponentInfo.Appearance(
                margin = design.margin(params.marginTop, params.marginBottom),
                text = TextAppearance(
                    color = Form2Design.parseColor(params.textColor, design.textColor),
                    size = params.textSize.takeIf { it > 0f } ?: design.textSize,
                    weight = if (params.bold) TextAppearance.Weight.Bold else TextAppearance.Weight.Normal,
                    align = Align.fromValue(params.align),
                ),
            ),
        )
    }
}

/** The component's width as a share of its row, 0 to 1; a missing or wrong width takes the row. */
internal fun Form2LayoutJSON.Component.widthPercent(): Float =
    (width / 100f).takeIf { it > 0f && it <= 1f } ?: 1f
