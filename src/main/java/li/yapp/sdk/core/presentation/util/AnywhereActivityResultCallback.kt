package li.yapp.sdk.core.presentation.util

import android.content.Intent

/**
 * Receives the result of an activity started through [AnywhereActivityResultLauncher]. It is made
 * when the result arrives, so it holds no state from the launch.
 */
interface AnywhereActivityResultCallback {
    fun onReceivedActivityResult(resultCode: Int, data: Intent?)
}
