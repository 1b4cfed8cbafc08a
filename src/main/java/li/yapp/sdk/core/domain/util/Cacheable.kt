package li.yapp.sdk.core.domain.util

/**
 * A value with where it came from: [isCache] is true when it was served from the request cache
 * instead of the network, and [exception] then holds the failure that made the cache answer.
 */
class Cacheable<out T>(
    private val value: T,
    val isCache: Boolean = false,
    val exception: Throwable? = null,
) {
    fun get(): T = value

    /**
     * Converts the value; the cache flag and the exception stay.
     */
    fun <R> map(transform: (T) -> R): Cacheable<R> = Cacheable(transform(value), isCache, exception)

    companion object {
        fun <T> valueOf(value: T): Cacheable<T> = Cacheable(value)
    }
}
