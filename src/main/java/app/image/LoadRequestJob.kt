/*
 * Returns the loader's result for the request, passing 1 where loadImageJob passes 0.
 */
package app.image

import app.request.ImageRequest
import app.request.ImageResult
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadRequestJob(
    imageLoader: ImageLoader2,
    request: ImageRequest
): ImageResult = imageLoader.executeRequest(request, 1)
