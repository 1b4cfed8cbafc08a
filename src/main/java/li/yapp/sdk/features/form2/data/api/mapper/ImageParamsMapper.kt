package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import javax.inject.Inject
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.appearance.Align
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo

/**
 * Maps an "image" component. imageWidth is the image's share of the component in percent, and the
 * image is centred unless align says otherwise.
 */
class ImageParamsMapper @Inject constructor(
    private val application: Application,
) {
    fun map(component: Form2LayoutJSON.Component, design: Form2Design): ImageComponentInfo {
        val params = component.params
        return ImageComponentInfo(
            key = component.key,
            widthPercent = component.widthPercent(),
            imageUrl = params.imageUrl,
            appearance = ImageComponentInfo.Appearance(
                margin = design.margin(params.marginTop, params.marginBottom),
                align = Align.fromValue(params.align, Align.Center),
                width = (params.imageWidth / 100f).coerceIn(0f, 1f).takeIf { it > 0f } ?: 1f,
            ),
        )
    }
}
