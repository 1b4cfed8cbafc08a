package li.yapp.sdk.core.presentation.view.model

import androidx.annotation.DrawableRes
import li.yapp.sdk.model.gson.YLContent

/**
 * A tab's icon: loaded from [url] when it is not empty, otherwise the drawable [resId]; [type]
 * tells whether the tab colours tint it.
 */
data class TabIconBluePrint(
    val tag: Int,
    val url: String,
    @DrawableRes val resId: Int,
    val type: YLContent.Filter,
)
