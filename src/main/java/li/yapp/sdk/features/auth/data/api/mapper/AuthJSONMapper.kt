package li.yapp.sdk.features.auth.data.api.mapper

import android.content.Context
import android.graphics.Color
import li.yapp.sdk.features.auth.data.api.AuthJSON
import li.yapp.sdk.features.auth.domain.entity.AuthData

/**
 * Turns the auth API's JSON into [AuthData].
 */
class AuthJSONMapper(
    private val context: Context,
) {
    /**
     * A button color that is not a color string falls back to the theme's accent color, or to
     * transparent when the theme has none.
     */
    fun map(json: AuthJSON): AuthData = AuthData(
        design = AuthData.Design(
            buttonColor = parseColor(json.design.buttonColor) ?: accentColor(),
            backgroundImageUrl = json.design.backgroundImageUrl,
            backgroundVideoUrl = json.design.backgroundVideoUrl,
            logoUrl = json.design.logoUrl,
            logoText = json.design.logoText,
            forgetPasswordOptionText = json.design.forgetPasswordOptionText,
        ),
        analytics = AuthData.Analytics(
            screenName = json.analytics.screenName,
            screenNameId = json.analytics.screenNameId,
            category = json.analytics.category?.takeIf { it.isNotEmpty() },
        ),
        idAuth = json.idAuth?.let { AuthData.IdAuth(idSuffix = it.idSuffix) },
    )

    private fun parseColor(value: String): Int? = try {
        Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        null
    }

    private fun accentColor(): Int {
        val typedArray = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent))
        return try {
            typedArray.getColor(0, Color.TRANSPARENT)
        } finally {
            typedArray.recycle()
        }
    }
}
