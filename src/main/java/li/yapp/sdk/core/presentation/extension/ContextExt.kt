package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import li.yapp.sdk.constant.Constants
import java.io.File

/**
 * The activity this context is or wraps, or null when it belongs to none (the application).
 */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Opens the system settings page of this app, where the user can grant permissions.
 */
fun Context.startAppDetailsSettings() {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null),
    )
    // Outside an activity there is no task to start it in.
    if (getActivity() == null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

/**
 * Deletes the temporary files kept in the cache directory's tmp folder, and the folder itself.
 */
fun Context.clearTmpCacheDir() {
    File(cacheDir, Constants.CACHE_DIR_TMP).deleteRecursively()
}
