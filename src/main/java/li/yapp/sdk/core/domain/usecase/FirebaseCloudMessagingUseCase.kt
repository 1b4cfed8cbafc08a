package li.yapp.sdk.core.domain.usecase

import dagger.Lazy
import li.yapp.sdk.core.data.api.request.PushTokenRequestBody
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.util.RuntimeChecker
import li.yapp.sdk.support.YLFirebase

/**
 * Push notifications through Firebase Cloud Messaging: tells the server the device's token, so
 * that it can send to this device.
 */
class FirebaseCloudMessagingUseCase(
    private val runtimeChecker: RuntimeChecker,
    private val service: Lazy<YLService>,
    private val firebase: YLFirebase,
    private val activationManager: ActivationManager,
) {
    /**
     * Sends the current token to the server. Nothing is sent when messaging cannot be used here,
     * before the app is activated, or when no token could be had.
     */
    suspend fun updateToken() {
        if (!runtimeChecker.isCloudMessagingAvailable()) return
        if (activationManager.activationCode.isNullOrEmpty()) return
        val token = firebase.getToken()
        if (token.isEmpty()) return
        service.get().registerPushToken(PushTokenRequestBody(token = token, senderId = firebase.getSenderId()))
    }
}
