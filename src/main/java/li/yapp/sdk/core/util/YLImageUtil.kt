package li.yapp.sdk.core.util

import android.content.ContentResolver
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.InputStream

/** Image sizes and small image-view helpers. */
object YLImageUtil {
    /** A size in pixels. */
    data class Size(val width: Int, val height: Int)

    private val QUERY_WIDTH_KEYS = listOf("width", "w")
    private val QUERY_HEIGHT_KEYS = listOf("height", "h")
    private val SIZE_IN_PATH = Regex("""(?<![0-9])([1-9][0-9]{0,5})x([1-9][0-9]{0,5})(?![0-9])""")
    private const val ASSET_PREFIX = "/android_asset/"

    /**
     * The pixel size of the image at [url], or null when it cannot be told. The size is taken from
     * the URL itself: its "width"/"height" (or "w"/"h") query parameters, else a "<width>x<height>"
     * token in its last path segment, e.g. ".../photo_600x400.jpg". A local image (file, asset,
     * content or resource URI) without such a size is measured by reading only its header; remote
     * images are never fetched here.
     */
    @JvmStatic
    fun parseImageUrlToSize(context: Context, url: String?): Size? {
        if (url.isNullOrEmpty()) return null
        val uri = Uri.parse(url)
        return sizeFromQuery(uri) ?: sizeFromPath(uri) ?: sizeOfLocalImage(context, uri)
    }

    private fun sizeFromQuery(uri: Uri): Size? {
        if (!uri.isHierarchical) return null
        val width = QUERY_WIDTH_KEYS.firstNotNullOfOrNull { uri.getQueryParameter(it)?.toIntOrNull() }
        val height = QUERY_HEIGHT_KEYS.firstNotNullOfOrNull { uri.getQueryParameter(it)?.toIntOrNull() }
        return validSize(width, height)
    }

    private fun sizeFromPath(uri: Uri): Size? {
        val segment = uri.lastPathSegment ?: return null
        // The last match wins, so a name such as "2x_banner_640x320.png" gives 640x320.
        val match = SIZE_IN_PATH.findAll(segment).lastOrNull() ?: return null
        return validSize(match.groupValues[1].toIntOrNull(), match.groupValues[2].toIntOrNull())
    }

    private fun sizeOfLocalImage(context: Context, uri: Uri): Size? {
        val stream: InputStream = try {
            when (uri.scheme) {
                ContentResolver.SCHEME_FILE -> {
                    val path = uri.path ?: return null
                    if (path.startsWith(ASSET_PREFIX)) {
                        context.assets.open(path.removePrefix(ASSET_PREFIX))
                    } else {
                        context.contentResolver.openInputStream(uri)
                    }
                }
                ContentResolver.SCHEME_CONTENT,
                ContentResolver.SCHEME_ANDROID_RESOURCE -> context.contentResolver.openInputStream(uri)
                else -> null
            } ?: return null
        } catch (e: Exception) {
            return null
        }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        stream.use { BitmapFactory.decodeStream(it, null, options) }
        return validSize(options.outWidth, options.outHeight)
    }

    private fun validSize(width: Int?, height: Int?): Size? =
        if (width != null && height != null && width > 0 && height > 0) Size(width, height) else null

    /** Sets the opacity (0 to 255) the view draws its image with. */
    @JvmStatic
    fun setImageAlpha(imageView: ImageView, alpha: Int) {
        imageView.imageAlpha = alpha
    }

    /** Loads the image at [uri] into [imageView], scaled to fit inside it. */
    @JvmStatic
    fun setImageWithUri(context: Context, imageView: ImageView, uri: String) {
        Glide.with(context).load(uri).fitCenter().into(imageView)
    }
}
