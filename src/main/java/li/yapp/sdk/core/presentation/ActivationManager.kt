package li.yapp.sdk.core.presentation

import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.ActivationRepository
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import okhttp3.OkHttpClient

/**
 * Holds the app's activation: the activation code that names the app to the server (kept by
 * [YLDefaultManager]) and the activation call that loads the app's settings for it.
 */
class ActivationManager internal constructor(
    private val application: BaseApplication,
    private val repository: ActivationRepository,
    private val launchInfoRepository: AppLaunchInfoRepository,
    private val defaultManager: YLDefaultManager,
    private val okHttpClient: Lazy<OkHttpClient>,
    private val billingManager: BillingManager,
) {
    /** The current activation code; empty before the app is activated. */
    val activationCode: String
        get() = defaultManager.activationCode

    /** True in the preview app, where the activation code comes from a sign-in, not the build. */
    val isPreviewYappli: Boolean
        get() = application.resources.getBoolean(R.bool.is_preview_yappli)

    /**
     * Activates the app with [activationCode] and loads its activation data. A new code replaces
     * the stored one and drops the HTTP cache, which holds the responses for the old one. Returns
     * false for an empty code or when the activation call fails.
     */
    suspend fun activate(activationCode: String): Boolean {
        if (activationCode.isEmpty()) {
            return false
        }
        if (defaultManager.activationCode != activationCode) {
            defaultManager.activationCode = activationCode
            withContext(Dispatchers.IO) { okHttpClient.get().cache?.evictAll() }
        }
        return repository.fetchNewData().isSuccess
    }
}
