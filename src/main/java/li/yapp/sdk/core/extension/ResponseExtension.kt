package li.yapp.sdk.core.extension

import li.yapp.sdk.core.domain.util.Cacheable
import retrofit2.HttpException
import retrofit2.Response

/**
 * The body of a successful response, marked as cached when OkHttp answered from its cache
 * without the network. An unsuccessful response or an empty body throws [HttpException].
 */
fun <T : Any> Response<T>.cacheableData(): Cacheable<T> {
    val body = body()
    if (!isSuccessful || body == null) throw HttpException(this)
    return Cacheable(body, isCache = raw().networkResponse == null && raw().cacheResponse != null)
}
