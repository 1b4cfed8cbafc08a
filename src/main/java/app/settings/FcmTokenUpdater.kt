/*
 * Asks the Firebase Cloud Messaging use case to update the token.
 */
package app.settings

import li.yapp.sdk.BaseApplication

internal suspend inline fun BaseApplication.fcmTokenUpdater(
) {
    firebaseCloudMessagingUseCase.updateToken()
}
