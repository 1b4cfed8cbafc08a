package li.yapp.sdk.support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.health.connect.client.HealthConnectClient

/**
 * Opens Health Connect's own pages: its permission settings, or its store page when it is not
 * installed or too old.
 */
object HealthCare {
    private const val PROVIDER_PACKAGE = "com.google.android.apps.healthdata"

    /** Opens Health Connect's settings, where the app's access is granted. */
    fun openHealthConnectPermissionPage(activity: Activity) {
        start(activity, Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS))
    }

    /** Opens Health Connect's page in Google Play (the web page when Play is missing). */
    fun openGooglePlayHealthConnect(activity: Activity) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$PROVIDER_PACKAGE"))
            .setPackage("com.android.vending")
        if (!start(activity, market)) {
            start(
                activity,
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$PROVIDER_PACKAGE")),
            )
        }
    }

    private fun start(activity: Activity, intent: Intent): Boolean = try {
        activity.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
