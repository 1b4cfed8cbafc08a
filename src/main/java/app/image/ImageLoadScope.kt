/*
 * Starts the load on the main dispatcher, cancels the registry entry for a view target's view,
 * then waits for and returns the load's result.
 */
package app.image

import app.request.ImageRequest
import app.target.ViewTarget
import app.util.ImageLoaderRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.imageLoadScope(
    imageLoader: ImageLoader2,
    request: ImageRequest
): Any {
    val job = async(Dispatchers.Main.immediate) { loadRequestJob(imageLoader, request) }
    val target = request.target
    // This is called after the load job has been created, not before it.
    if (target is ViewTarget) ImageLoaderRegistry.get(target.view).cancel()
    return job.await()
}
