/*
 * Emits true on the fragment's resolution flow only when the activity result is RESULT_OK, and
 * false otherwise.
 */
package app.form2.support

import android.app.Activity
import androidx.activity.result.ActivityResult
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment

suspend fun LocationSettingsCollector(fragment: Form2InputPageFragment, callbackRequest: ActivityResult) {
    fragment.locationSettingResolutionResult.emit(
        callbackRequest.resultCode == Activity.RESULT_OK
    )
}
