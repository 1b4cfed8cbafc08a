package app.form2.support

import androidx.activity.result.ActivityResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment

/**
 * The coroutine that hands a location-settings result to the input page ([FormResultHandler]).
 */
class ActivityResultCoroutine(
    val fragment: Form2InputPageFragment,
    val result: ActivityResult,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LocationSettingsCollector(fragment, result)
}
