package li.yapp.sdk.core.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException

/**
 * Creates files in the shared Pictures and Downloads folders and hands their content URIs to the
 * caller to write. From Android 10 the file stays hidden from other apps until it is written.
 */
object UriUtil {
    /**
     * Creates [fileName] in Pictures and passes its URI to [onSuccess], which writes it; [onFailure]
     * is called when the file cannot be created.
     */
    @JvmStatic
    fun createPicturesFile(
        activity: Activity,
        fileName: String,
        mimeType: String,
        onSuccess: (Uri) -> Unit,
        onFailure: () -> Unit = {},
    ) {
        val uri = createFile(activity, fileName, mimeType, Environment.DIRECTORY_PICTURES) ?: run {
            onFailure()
            return
        }
        onSuccess(uri)
        publish(activity, uri)
    }

    /**
     * Creates [name] in Downloads and passes its URI to [onCreateFile], which writes it;
     * [onFailure] is called when the file cannot be created.
     */
    suspend fun createPdfFile(
        context: Context,
        name: String,
        mimeType: String,
        onCreateFile: suspend (Uri) -> Unit,
        onFailure: () -> Unit,
    ) {
        val uri = createFile(context, name, mimeType, Environment.DIRECTORY_DOWNLOADS) ?: run {
            onFailure()
            return
        }
        onCreateFile(uri)
        publish(context, uri)
    }

    private fun createFile(context: Context, name: String, mimeType: String, directory: String): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val collection = if (directory == Environment.DIRECTORY_DOWNLOADS) {
                MediaStore.Downloads.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            return context.contentResolver.insert(collection, values)
        }
        @Suppress("DEPRECATION")
        val folder = Environment.getExternalStoragePublicDirectory(directory)
        return try {
            if (!folder.exists()) folder.mkdirs()
            val file = File(folder, name)
            if (file.exists() || file.createNewFile()) Uri.fromFile(file) else null
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }

    /** Shows a file written through [createFile] to other apps. */
    private fun publish(context: Context, uri: Uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri.scheme == "content") {
            val values = ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }
            context.contentResolver.update(uri, values, null, null)
        }
    }
}
