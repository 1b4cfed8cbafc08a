package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import javax.inject.Inject
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

/**
 * Maps a "shop_select" component: a select among the app's shops, listed by prefecture and able to
 * show the nearest first, with the message and button its sheet shows when there is no shop.
 */
class BottomSheetShopParamsMapper @Inject constructor(
    private val application: Application,
    private val bottomSheetParamsMapper: BottomSheetParamsMapper,
) {
    fun map(component: Form2LayoutJSON.Component, design: Form2Design): SelectComponentInfo {
        val params = component.params
        val info = bottomSheetParamsMapper.map(component, design, SelectComponentInfo.Kind.Shop)
        return info.copy(
            appearance = info.appearance.copy(
                bottomSheet = design.bottomSheet(
                    design.emptySheet(params.emptyMessage, params.emptyButtonText, params.emptyButtonIconUrl),
                ),
            ),
        )
    }
}
