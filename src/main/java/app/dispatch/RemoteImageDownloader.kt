package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import li.yapp.sdk.features.ebook.data.repository.BookRemoteImageRepository

/** Runs the given image request with the repository's image loader. */
internal suspend fun RemoteImageDownloader(
    repository: BookRemoteImageRepository,
    request: t4.j,
) {
    // The cast throws ClassCastException for any other loader type. The call suspends until the
    // block finishes.
    val imageLoader = repository.imageLoader as i4.n_2
    // The image loader's execution block, run in its own scope
    coroutineScope(i4.j(imageLoader, null, request) as suspend CoroutineScope.() -> Any?)
}
