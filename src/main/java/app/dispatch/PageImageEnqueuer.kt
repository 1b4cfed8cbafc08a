package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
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
        val request = t4.h_2(imageRepository.context).apply {
            c = url
            d(data.width, data.height)
            n = true
            g = url
            p = t4.b_2.ENABLED
            f(url)
        }.a()
        val imageLoader = imageRepository.imageLoader as i4.n_2
        // Each coroutineScope suspends until its request finishes, so pages load one at a time in
        // list order.
        coroutineScope(i4.j(imageLoader, null, request) as suspend CoroutineScope.() -> Any?)
    }
}
