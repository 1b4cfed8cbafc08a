/*
 * Starts the resolution intent sender carried by a ResolvableApiException through the fragment's
 * launcher. It then suspends until the first Boolean arrives on locationSettingResolutionResult,
 * which LocationSettingsCollector emits.
 */
package app.form2.support

import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.flow.first
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment

suspend fun LocationResolutionLauncher(resolution: ResolvableApiException, dispatcher: Form2InputPageFragment): Boolean {
    // The request carries no fill-in intent, and both the flag mask and the flag values are zero.
    dispatcher.locationSettingResolutionLauncher.launch(
        IntentSenderRequest.Builder(resolution.resolution.intentSender)
            .setFillInIntent(null)
            .setFlags(0, 0)
            .build()
    )
    return dispatcher.locationSettingResolutionResult.first()
}
