package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * A snackbar with [text] on the nearest suitable parent of [view]; the caller shows it.
 */
fun Activity.makeSnackbar(
    view: View,
    text: CharSequence,
    duration: Int = Snackbar.LENGTH_LONG,
): Snackbar = Snackbar.make(view, text, duration)

/**
 * A snackbar with the string [resId]; the caller shows it.
 */
fun Activity.makeSnackbar(
    view: View,
    @StringRes resId: Int,
    duration: Int = Snackbar.LENGTH_LONG,
): Snackbar = makeSnackbar(view, getString(resId), duration)

/**
 * A snackbar telling that data could not be loaded, with a reload action that calls
 * [retryListener]. It stays until dismissed or replaced. Null when there is no [errorType].
 */
fun Activity.makeLoadDataErrorSnackbar(
    view: View,
    errorType: ErrorType?,
    retryListener: View.OnClickListener,
): Snackbar? {
    errorType ?: return null
    return makeSnackbar(view, getString(errorType.message), Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.common_text_reload, retryListener)
}

/**
 * A snackbar with the message of [errorType] and no action. Null when there is no [errorType].
 */
fun Activity.makeErrorMessageSnackbar(
    view: View,
    errorType: ErrorType?,
): Snackbar? {
    errorType ?: return null
    return makeSnackbar(view, getString(errorType.message))
}
