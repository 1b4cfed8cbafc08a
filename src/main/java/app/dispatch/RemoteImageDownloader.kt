package app.dispatch

import coil.ImageLoader
import coil.request.ImageRequest
import li.yapp.sdk.features.ebook.data.repository.BookRemoteImageRepository

/** Runs the given image request with the repository's image loader. */
internal suspend fun RemoteImageDownloader(
    repository: BookRemoteImageRepository,
    request: ImageRequest,
) {
    // The call suspends until the request finishes.
    val imageLoader: ImageLoader = repository.imageLoader
    imageLoader.execute(request)
}
