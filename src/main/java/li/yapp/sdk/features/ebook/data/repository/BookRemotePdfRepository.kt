/*
 * Caches a PDF from a URL as a file in the app's cache directory and reports its file Uri through
 * a flow of BookDataLoadingState. cachePdf names the file from the URL's last path segment. If
 * that file exists, cachePdf returns a one-item flow at once. Otherwise it returns a cold flow
 * that downloads with OkHttp when collected. The body goes to a side file with a .part suffix,
 * which is then renamed into place.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

class BookRemotePdfRepository(
    private val okHttpClient: OkHttpClient,
    private val context: Context
) {
    private suspend fun getPdfFile(fileName: String): File = withContext(Dispatchers.IO) {
        File(context.cacheDir, fileName)
    }

    /**
     * Cold flow: nothing is downloaded until it is collected. It emits once, after the whole body
     * has been written to the file. A response that is not a success fails the flow with an
     * IOException and writes no file.
     */
    private suspend fun downloadFromUrlToFile(file: File, url: URL): Flow<BookDataLoadingState<Uri>> = flow {
        val request = Request.Builder().url(url).build()
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val body = response.body ?: throw IllegalStateException("response body is null")
            val partFile = File(file.path + ".part")
            try {
                partFile.outputStream().use { output -> body.byteStream().copyTo(output) }
                if (!partFile.renameTo(file)) throw IOException("cannot move downloaded file")
            } finally {
                // After a successful rename the .part file no longer exists, so this only removes
                // leftovers of a failed copy or rename.
                partFile.delete()
            }
        }
        emit(BookDataLoadingState.Loaded(Uri.fromFile(file)))
    }

    @Throws(MalformedURLException::class)
    suspend fun cachePdf(url: String): Flow<BookDataLoadingState<Uri>> {
        val urlLastPath = Uri.parse(url).lastPathSegment
        if (urlLastPath.isNullOrEmpty()) throw IllegalStateException("pdfUrl is invalid")
        val fileName = "$urlLastPath.pdf"
        val outputFile = getPdfFile(fileName)
        return if (outputFile.exists()) {
            flowOf(BookDataLoadingState.Loaded(Uri.fromFile(outputFile)))
        } else {
            downloadFromUrlToFile(
                file = outputFile,
                url = URL(url)
            )
        }
    }
}
