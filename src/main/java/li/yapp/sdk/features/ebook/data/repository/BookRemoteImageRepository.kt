/*
 * Prefetches a book's page images with Coil into its memory and disk caches, keyed by each page's
 * URL. downloadImages suspends only until the first page loads, and that request's listener
 * resumes the caller with success or with the load's throwable. On success it starts a separate IO
 * scope that fetches the remaining pages without waiting for them or reporting their outcome.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.content.Context
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BookRemoteImageRepository(
    private val context: Context,
    private val imageLoader: ImageLoader
) {
    suspend fun downloadImages(pageDataList: List<BookImageListPagesData.PageData>): Result<Unit> = suspendCoroutine { cont ->
        if (pageDataList.isEmpty()) {
            // An empty list resumes at once with success and starts no request.
            cont.resume(Result.success(Unit))
        } else {
            // This scope is not a child of the caller's coroutine, so the later pages keep loading
            // after downloadImages returns.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            val firstPageData = pageDataList.first()
            // Both cache keys are the URL, and the size limits decoding to the page's own width
            // and height.
            val startRequest = ImageRequest.Builder(context)
                .data(firstPageData.imageUrl)
                .size(width = firstPageData.width, height = firstPageData.height)
                .memoryCacheKey(firstPageData.imageUrl)
                .allowHardware(true)
                .diskCacheKey(firstPageData.imageUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        try {
                            // The first page is ready; the remaining pages are loaded in the background
                            scope.launch {
                                // drop(1) skips the page already loaded. Each execute suspends
                                // until its page finishes, so pages load in list order and their
                                // results are ignored.
                                pageDataList.drop(1).forEach { pageData ->
                                    imageLoader.execute(
                                        ImageRequest.Builder(context)
                                            .data(pageData.imageUrl)
                                            .size(width = pageData.width, height = pageData.height)
                                            .memoryCacheKey(pageData.imageUrl)
                                            .diskCacheKey(pageData.imageUrl)
                                            .build()
                                    )
                                }
                            }
                            cont.resume(Result.success(Unit))
                        } catch (e: Exception) {
                            LogInstrumentation.e(logTag, "[downloadImages] e.message=${e.message}", e)
                        }
                    }
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // The failure carries Coil's throwable, and the remaining pages are not
                        // requested.
                        cont.resume(Result.failure(result.throwable))
                    }
                    override fun onCancel(request: ImageRequest) {}
                })
                .build()
            // No dispatcher is given, so this runs on Dispatchers.Default, and the result reaches
            // the caller only through the listener.
            CoroutineScope(SupervisorJob()).launch {
                imageLoader.execute(startRequest)
            }
        }
    }

    companion object {
        private val logTag = BookRemoteImageRepository::class.java.simpleName
    }
}
