package app.dispatch

import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import li.yapp.sdk.features.ebook.data.repository.BookRemoteImageRepository
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData

/** PDF images: builds a request for every page but the first and runs each with the image loader. */
internal suspend fun PageImageEnqueuer(
    pages: List<BookImageListPagesData.PageData>,
    imageRepository: BookRemoteImageRepository,
) {
    // Index 0 is skipped, so an empty or single-page list requests nothing.
    pages.forEachIndexed { index, data ->
        if (index == 0) return@forEachIndexed
        val url = data.imageUrl
        val request = ImageRequest.Builder(imageRepository.context)
            .data(url)
            .size(data.width, data.height)
            .allowHardware(true)
            .diskCacheKey(url)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCacheKey(url)
            .build()
        val imageLoader: ImageLoader = imageRepository.imageLoader
        // Each execute suspends until its request finishes, so pages load one at a time in list
        // order.
        imageLoader.execute(request)
    }
}
