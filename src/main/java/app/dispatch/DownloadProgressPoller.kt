/*
 * Hands a PDF URL to the system DownloadManager under a unique file name in Downloads, then polls
 * that download's row and turns its byte counts into Loading percentages on the collector. If
 * enqueue returns -1, the existing rows are scanned for one with the same URI to recover an id.
 * Polling stops on success or failure. A failure ends with an Error state. Success, or finding no
 * id at all, ends with Loading(100) and Loaded(Unit).
 */
package app.dispatch

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository
import li.yapp.sdk.features.ebook.data.repository.util.BookFileUtil
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState

/** PDF download: enqueue to DownloadManager and poll progress. */
internal suspend fun DownloadProgressPoller(
    downloadUrl: String,
    title: String,
    repository: BookDownloadRepository,
    collector: FlowCollector<BookDataLoadingState<Unit>>,
) {
    val downloadUri = Uri.parse(downloadUrl)
    val downloadFileName = BookFileUtil.createDownloadUniqueFileName(title, "pdf")

    val request = DownloadManager.Request(downloadUri)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName)
        .setTitle(title)
        .setMimeType("application/pdf")

    // This is a var because the fallback scan below may replace a -1 id.
    var enqueueId = repository.downloadManager.enqueue(request)
    if (enqueueId == -1L) {
        val cursor = repository.downloadManager.query(DownloadManager.Query())
        cursor.use { c ->
            while (c.moveToNext()) {
                val targetDownloadUriColumnIndex = c.getColumnIndex(DownloadManager.COLUMN_URI)
                // The URI column is compared with the original string, not with the parsed Uri.
                if (targetDownloadUriColumnIndex >= 0 && c.getString(targetDownloadUriColumnIndex) == downloadUrl) {
                    enqueueId = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID))
                    break
                }
            }
        }
    }

    if (enqueueId != -1L) {
        val query = DownloadManager.Query().apply {
            setFilterById(enqueueId)
        }
        var status = 0
        // The loop waits 500 ms before its first query, and every later pass waits the same 500 ms
        // at the end of the loop.
        delay(500)
        do {
            val cursor = repository.downloadManager.query(query)
            cursor.use { c ->
                if (!c.moveToFirst()) {
                    status = DownloadManager.STATUS_FAILED
                    return@use
                }
                val sizeIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                val downloadedIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val totalSize = if (sizeIndex > 0) c.getInt(sizeIndex) else 0
                val downloadedSize = if (downloadedIndex > 0) c.getInt(downloadedIndex) else 0
                val statusIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                status = if (statusIndex > 0) c.getInt(statusIndex) else 1000 // その他のステータス
                // The percentage comes from the byte counts. For example, 2,500 of 10,000 bytes
                // gives 2500 * 100 / 10000 = 25. The Long multiply keeps large counts from
                // overflowing Int.
                collector.emit(BookDataLoadingState.Loading((downloadedSize * 100L / totalSize).toInt()))
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL
                || status == DownloadManager.STATUS_FAILED) break
            delay(500)
        } while (true)
        // A failed download ends the flow with the error, not with the loaded state.
        if (status == DownloadManager.STATUS_FAILED) {
            collector.emit(BookDataLoadingState.Error(IOException("Download failed: $downloadUrl")))
            return
        }
    }
    // Reached after success or with no id.
    collector.emit(BookDataLoadingState.Loading(100))
    collector.emit(BookDataLoadingState.Loaded(Unit))
}
