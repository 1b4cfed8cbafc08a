package li.yapp.sdk.di.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to [base] instead of the host it names: the scheme, host and port are
 * replaced, the path and query stay. This is how a local replacement of the app's server is used
 * without changing the URLs in the code or in the server's data.
 */
class ApiBaseUrlInterceptor(private val base: HttpUrl) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request.newBuilder().url(rewrite(request.url)).build())
    }

    /** [url] sent to [base]: its scheme, host and port replaced, its path and query kept. */
    fun rewrite(url: HttpUrl): HttpUrl = url.newBuilder()
        .scheme(base.scheme)
        .host(base.host)
        .port(base.port)
        .build()

    companion object {
        /** The system property that names the replacement server, e.g. "http://127.0.0.1:8710/". */
        const val PROPERTY = "yl.api.base"

        /** The replacement server set in [PROPERTY], or null when none (or no valid URL) is set. */
        @JvmStatic
        fun configuredBase(): HttpUrl? = System.getProperty(PROPERTY)?.trim()?.toHttpUrlOrNull()

        /** An interceptor for the server set in [PROPERTY], or null when none is set. */
        @JvmStatic
        fun fromSystemProperty(): ApiBaseUrlInterceptor? = configuredBase()?.let(::ApiBaseUrlInterceptor)
    }
}
