package li.yapp.sdk.features.notification.data.datasource

import android.app.Application
import android.content.ContentValues
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.di.IoDispatcher
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.data.db.YLNotificationLog
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The geofence notifications that have fired on this device, kept in [YLNotificationLog] so
 * they stay in the history after the feed has moved on. Each row holds the feed entry as JSON
 * and the time it fired.
 */
class GeoPushHistoryLocalDataSource(
    application: Application,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    private val log = YLNotificationLog(application)

    /**
     * Records that [notificationItem] fired now. A notification that fired before keeps one row,
     * with the latest time.
     */
    fun saveItem(notificationItem: NotificationItem) {
        val entry = notificationItem.entry
        val values = ContentValues().apply {
            put(COLUMN_ENTRY_ID, notificationItem.id)
            put(COLUMN_ENTRY, YLGsonUtil.gson().toJson(entry))
            put(COLUMN_UPDATED_AT, format(Date()))
        }
        val db = log.writableDatabase
        db.beginTransaction()
        try {
            db.delete(YLNotificationLog.TABLE, "$COLUMN_ENTRY_ID = ?", arrayOf(notificationItem.id))
            db.insert(YLNotificationLog.TABLE, null, values)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * The fired notifications, newest first, each with the time it fired as its updated date.
     */
    suspend fun getItems(): List<YLNotificationJSON.Entry> =
        withContext(ioDispatcher) {
            val items = mutableListOf<YLNotificationJSON.Entry>()
            log.readableDatabase.query(
                YLNotificationLog.TABLE,
                arrayOf(COLUMN_ENTRY, COLUMN_UPDATED_AT),
                null,
                null,
                null,
                null,
                "$COLUMN_UPDATED_AT DESC",
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val entry = parseEntry(cursor.getString(0)) ?: continue
                    entry.updated = parse(cursor.getString(1)) ?: entry.updated
                    items.add(entry)
                }
            }
            items
        }

    /**
     * Brings the stored notifications in line with the feed's [entries]: a stored notification
     * takes the feed's current entry, and one the feed no longer has is removed.
     */
    suspend fun sync(entries: List<YLNotificationJSON.Entry>) {
        withContext(ioDispatcher) {
            val entriesById = entries.associateBy { it.id }
            val db = log.writableDatabase
            db.beginTransaction()
            try {
                val storedIds = mutableListOf<String>()
                db.query(
                    YLNotificationLog.TABLE,
                    arrayOf(COLUMN_ENTRY_ID),
                    null,
                    null,
                    null,
                    null,
                    null,
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        storedIds.add(cursor.getString(0).orEmpty())
                    }
                }
                storedIds.forEach { id ->
                    val entry = entriesById[id]
                    if (entry == null) {
                        db.delete(YLNotificationLog.TABLE, "$COLUMN_ENTRY_ID = ?", arrayOf(id))
                    } else {
                        val values = ContentValues().apply {
                            put(COLUMN_ENTRY, YLGsonUtil.gson().toJson(entry))
                        }
                        db.update(YLNotificationLog.TABLE, values, "$COLUMN_ENTRY_ID = ?", arrayOf(id))
                    }
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    private fun parseEntry(json: String?): YLNotificationJSON.Entry? =
        json?.let {
            runCatching { YLGsonUtil.gson().fromJson(it, YLNotificationJSON.Entry::class.java) }
                .getOrNull()
        }

    private fun format(date: Date): String = dateFormat().format(date)

    private fun parse(text: String?): Date? =
        text?.let { runCatching { dateFormat().parse(it) }.getOrNull() }

    private fun dateFormat() =
        SimpleDateFormat(DATE_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    companion object {
        private const val COLUMN_ENTRY_ID = "entry_id"
        private const val COLUMN_ENTRY = "entry"
        private const val COLUMN_UPDATED_AT = "updated_at"

        /** In UTC, so the stored text sorts in time order. */
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
