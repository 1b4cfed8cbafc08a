/*
 * Sends an authentication email to the stored address; a null or empty address sends nothing.
 */
package li.yapp.sdk.core.presentation.view

internal suspend fun sendAuthEmailCoroutine(
    activity: YLMainActivity
) {
    val email = activity.authenticationManager.getEmail()
    if (!(email.isNullOrEmpty())) {
        activity.authRepository.sendEmail(email)
    }
}
