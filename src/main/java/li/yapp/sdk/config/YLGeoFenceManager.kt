package li.yapp.sdk.config

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import java.util.Date

/**
 * The geofences of the app's geofence notifications. Each notification's region, "latitude,
 * longitude,radius in metres", is registered with Google Play services, which wakes
 * [YLGeoFenceReceiver] when the device enters it. Registering needs the fine and the background
 * location; without them, or without Play services, no fence is registered.
 */
class YLGeoFenceManager {
    /**
     * Makes [notifications] (geofence notifications) the app's fences, in place of those
     * registered before. A notification without a valid region gets no fence.
     */
    @SuppressLint("MissingPermission")
    fun connectGeoFence(context: Context, notifications: List<NotificationItem>) {
        val fences = notifications
            .mapNotNull { item -> parseRegion(item.region)?.let { region -> item to region } }
            .take(MAX_FENCES)
        saveItems(context, fences.map { it.first })
        val client = LocationServices.getGeofencingClient(context)
        val pendingIntent = pendingIntent(context)
        client.removeGeofences(pendingIntent)
        if (fences.isEmpty() || !hasLocationPermissions(context)) return
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofences(
                fences.map { (item, region) ->
                    Geofence.Builder()
                        .setRequestId(item.id)
                        .setCircularRegion(region.latitude, region.longitude, region.radius)
                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                        .build()
                },
            )
            .build()
        client.addGeofences(request, pendingIntent).addOnFailureListener { e ->
            LogInstrumentation.w(TAG, "[connectGeoFence] e.message=${e.message}")
        }
    }

    internal data class Region(val latitude: Double, val longitude: Double, val radius: Float)

    companion object {
        private const val TAG = "YLGeoFenceManager"
        private const val PREFERENCES_NAME = "yl_geofence"
        private const val KEY_ITEM_PREFIX = "item_"
        private const val KEY_NOTIFIED_PREFIX = "notified_"

        /** Google Play services keeps at most 100 fences for an app. */
        private const val MAX_FENCES = 100

        /** "35.68,139.76,200" gives 35.68, 139.76 and 200 m; anything else null. */
        internal fun parseRegion(region: String): Region? {
            val parts = region.split(",").map { it.trim() }
            if (parts.size != 3) return null
            val latitude = parts[0].toDoubleOrNull() ?: return null
            val longitude = parts[1].toDoubleOrNull() ?: return null
            val radius = parts[2].toFloatOrNull() ?: return null
            if (latitude !in -90.0..90.0 || longitude !in -180.0..180.0 || radius <= 0f) return null
            return Region(latitude, longitude, radius)
        }

        private fun hasLocationPermissions(context: Context): Boolean =
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            ).all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        private fun pendingIntent(context: Context): PendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(context, YLGeoFenceReceiver::class.java),
                // Play services adds the event to the intent, so it must stay mutable.
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
            )

        private fun preferences(context: Context) =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        /** Keeps the fenced notifications for [YLGeoFenceReceiver], which may run in a new process. */
        private fun saveItems(context: Context, items: List<NotificationItem>) {
            val preferences = preferences(context)
            val editor = preferences.edit()
            preferences.all.keys.filter { it.startsWith(KEY_ITEM_PREFIX) }.forEach { editor.remove(it) }
            items.forEach { item ->
                editor.putString(KEY_ITEM_PREFIX + item.id, YLGsonUtil.gson().toJson(item))
            }
            editor.apply()
        }

        /** The fenced notification [id]; null when it has no fence now. */
        internal fun findItem(context: Context, id: String): NotificationItem? =
            preferences(context).getString(KEY_ITEM_PREFIX + id, null)?.let {
                runCatching { YLGsonUtil.gson().fromJson(it, NotificationItem::class.java) }.getOrNull()
            }

        /**
         * Whether [item] may be shown at [now]: not in one of its do-not-disturb periods, and,
         * when it has a frequency, not shown within the last [NotificationItem.frequency] seconds.
         */
        internal fun canNotify(context: Context, item: NotificationItem, now: Date): Boolean {
            val inDoNotDisturb = item.doNotDisturbList.any { period ->
                val start = period.startDate
                val end = period.endDate
                start != null && end != null && !now.before(start) && now.before(end)
            }
            if (inDoNotDisturb) return false
            if (item.frequency < 0) return true
            val notifiedAt = preferences(context).getLong(KEY_NOTIFIED_PREFIX + item.id, 0L)
            return notifiedAt == 0L || now.time - notifiedAt >= item.frequency * 1000
        }

        internal fun setNotified(context: Context, item: NotificationItem, now: Date) {
            preferences(context).edit().putLong(KEY_NOTIFIED_PREFIX + item.id, now.time).apply()
        }
    }
}
