/*
 * Returns the loader's result for the request, passing 0 to executeRequest.
 */
package app.image

import app.request.ImageRequest
import app.request.ImageResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadImageJob(
    imageLoader: ImageLoader2,
    request: ImageRequest
): ImageResult = imageLoader.executeRequest(request, 0)
