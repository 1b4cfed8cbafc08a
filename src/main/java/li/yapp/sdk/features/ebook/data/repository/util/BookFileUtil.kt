/*
 * Builds a file name for a downloaded PDF from a base name and passes it, with the caller's
 * callback for the new file's Uri, to UriUtil.createPdfFile.
 */
package li.yapp.sdk.features.ebook.data.repository.util

import android.content.Context
import android.net.Uri
import li.yapp.sdk.core.util.UriUtil

object BookFileUtil {
    fun createDownloadUniqueFileName(baseName: String, extension: String): String {
        val name = baseName.ifEmpty { "unnamed" }

        // スペースはアンダーバーに置き換える
        var uName = name.replace(' ', '_')
        // Example: "my book" with extension pdf gives my_book.pdf, and an empty base name gives
        // unnamed.pdf.
        uName = "$uName.$extension"
        return uName
    }

    suspend fun createDownloadUniquePdfFile(
        context: Context,
        baseName: String,
        onCreateFile: suspend (file: Uri) -> Unit
    ) {
        val name = createDownloadUniqueFileName(
            baseName = baseName,
            extension = "pdf"
        )
        UriUtil.createPdfFile(
            context = context,
            name = name,
            mimeType = "application/pdf",
            onCreateFile = onCreateFile
        ) { }
    }
}
