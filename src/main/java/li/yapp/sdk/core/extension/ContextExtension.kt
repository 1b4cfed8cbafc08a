/*
 * Reads this app's own package information, using the call form that each Android version accepts.
 */
package li.yapp.sdk.core.extension

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/** This app's package information. */
fun Context.getPackageInfo(): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
        // The int-flags form is deprecated from Android 13, but it is the only form available on
        // older versions.
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(packageName, 0)
    }
