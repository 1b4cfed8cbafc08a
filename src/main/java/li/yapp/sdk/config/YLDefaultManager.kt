package li.yapp.sdk.config

import android.content.Context
import java.util.UUID

/**
 * The app's own settings kept on the device (activation, device id, member ids, read
 * notifications), in one SharedPreferences file. Every instance reads and writes the same file.
 */
class YLDefaultManager(context: Context) {
    /** The stored values whose changes listeners hear of. */
    enum class Item(val key: String) {
        ActivationCode("activation_code"),
        Sku("sku"),
        ExternalMemberId("external_member_id"),
        Registered("registered"),
    }

    fun interface ValueUpdateListener {
        fun onValueUpdate(item: Item, value: String?)
    }

    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Listeners are shared by every instance, as the values are. */
    val valueUpdateListeners: MutableList<ValueUpdateListener> get() = listeners

    var activationCode: String
        get() = preferences.getString(Item.ActivationCode.key, null).orEmpty()
        set(value) = put(Item.ActivationCode, value)

    var sku: String
        get() = preferences.getString(Item.Sku.key, null).orEmpty()
        set(value) = put(Item.Sku, value)

    var externalMemberId: String
        get() = preferences.getString(Item.ExternalMemberId.key, null).orEmpty()
        set(value) = put(Item.ExternalMemberId, value)

    var registered: Boolean
        get() = preferences.getBoolean(Item.Registered.key, false)
        set(value) {
            preferences.edit().putBoolean(Item.Registered.key, value).apply()
            listeners.forEach { it.onValueUpdate(Item.Registered, value.toString()) }
        }

    /** A random id made on first use and kept until [removeAll]. */
    val udid: String
        get() = preferences.getString(KEY_UDID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_UDID, it).apply()
        }

    /** When the notification [id] of [type] was read, or null when it was not. */
    fun getReadNotificationTime(type: String, id: String): Long? {
        val key = readNotificationKey(type, id)
        return if (preferences.contains(key)) preferences.getLong(key, 0L) else null
    }

    fun setReadNotificationTime(type: String, id: String, time: Long) {
        preferences.edit().putLong(readNotificationKey(type, id), time).apply()
    }

    fun removeAll() {
        preferences.edit().clear().apply()
    }

    private fun put(item: Item, value: String) {
        preferences.edit().putString(item.key, value).apply()
        listeners.forEach { it.onValueUpdate(item, value) }
    }

    private fun readNotificationKey(type: String, id: String) = "read_notification_${type}_$id"

    companion object {
        private const val PREFERENCES_NAME = "yl_default_manager"
        private const val KEY_UDID = "udid"
        private val listeners = mutableListOf<ValueUpdateListener>()

        @JvmStatic
        fun getInstance(context: Context) = YLDefaultManager(context)
    }
}
