package li.yapp.sdk.model

import androidx.annotation.DrawableRes

/**
 * シェアメニューの1行: the row's icon and its label.
 */
data class YLShareItem(
    @DrawableRes val icon: Int,
    val title: String,
)
