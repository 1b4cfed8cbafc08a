/*
 * Runs the request through a BitmapApplyRunner built from the loader's interceptors, the size
 * result and the listener, and returns what it yields.
 */
package app.image

import android.graphics.Bitmap
import app.chain.BitmapApplyRunner
import app.request.ImageRequest
import app.size.ImageSize
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.bitmapApplyJob(
    request: ImageRequest,
    imageLoader: ImageLoader2,
    result: ImageSize,
    target: LoadListener,
    drawable: Bitmap?
): Any? {
    // Only whether a bitmap was passed reaches the runner, not the bitmap itself.
    val hasPlaceholder = drawable != null
    return BitmapApplyRunner(request, imageLoader.interceptors, 0, request, result, target, hasPlaceholder)
        .run(request)
}
