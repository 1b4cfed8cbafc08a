package li.yapp.sdk.features.auth.domain.entity

import androidx.annotation.ColorInt

/**
 * The login screen as the server describes it.
 *
 * @property idAuth null when the login id is used as entered
 */
data class AuthData(
    val design: Design,
    val analytics: Analytics,
    val idAuth: IdAuth?,
) {
    /**
     * Empty strings stand for settings the server left out; an empty forget-password text hides
     * that option.
     */
    data class Design(
        @ColorInt
        val buttonColor: Int,
        val backgroundImageUrl: String,
        val backgroundVideoUrl: String,
        val logoUrl: String,
        val logoText: String,
        val forgetPasswordOptionText: String,
    )

    /**
     * [category] is the event category of the login and password-reset events; null sends none.
     */
    data class Analytics(
        val screenName: String,
        val screenNameId: String,
        val category: String?,
    )

    /**
     * [idSuffix] is appended to an alphanumeric login id, such as "@example.com".
     */
    data class IdAuth(
        val idSuffix: String,
    )
}
