package li.yapp.sdk.core.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.security.MessageDigest

object YLStringUtil {
    /** Puts [text] on the clipboard as plain text. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /**
     * Makes a server path ("/api/...") a full URL on the app's server; a path with a scheme is
     * returned as it is.
     */
    @JvmStatic
    fun fixInnterPathToGlobalPath(context: Context, path: String): String {
        if (!path.startsWith("/") || path.startsWith("//")) return path
        return YLAPIUtil.endpoint(context).toString().trimEnd('/') + path
    }

    /** The MD5 digest of [text]'s UTF-8 bytes, as 32 lower-case hex digits. */
    @JvmStatic
    fun md5Hex(text: String): String =
        MessageDigest.getInstance("MD5")
            .digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
