package li.yapp.sdk.di.network

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import li.yapp.sdk.core.extension.getPackageInfo
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.model.YLAdIDManager
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * The one HTTP client of the app (API calls, images, downloads). Requests to the app's server
 * carry the app's identity; a request that fails for want of a network is answered from the cache
 * when it can be; and the system property "yl.api.base" sends every request to a replacement
 * server.
 */
@Module
@InstallIn(SingletonComponent::class)
class OkHttpClientModule {
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        adIdManager: YLAdIDManager,
        activationManager: ActivationManager,
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, CACHE_DIRECTORY), CACHE_SIZE_BYTES))
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(AppIdentityInterceptor(context, adIdManager, activationManager))
            .addInterceptor(OfflineCacheInterceptor())
        // Last, so that the headers and the cache fallback are decided on the URL the code named.
        ApiBaseUrlInterceptor.fromSystemProperty()?.let { builder.addInterceptor(it) }
        return builder.build()
    }

    /**
     * Adds the app's identity to requests to the app's server: the activation code, the
     * advertising id and the app's version. Other hosts get nothing.
     */
    private class AppIdentityInterceptor(
        private val context: Context,
        private val adIdManager: YLAdIDManager,
        private val activationManager: ActivationManager,
    ) : Interceptor {
        private val appVersion: String by lazy { context.getPackageInfo().versionName.orEmpty() }

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            if (!YLAPIUtil.isApiHost(request.url.host)) return chain.proceed(request)
            val builder = request.newBuilder()
                .header(HEADER_ACTIVATION_CODE, activationManager.activationCode)
                .header(HEADER_APP_VERSION, appVersion)
                .header(HEADER_PLATFORM, "Android")
            // Loads the id on the first request; requests never run on the main thread.
            adIdManager.getAndRefreshIfNone(context)?.takeIf { it.isNotEmpty() }?.let {
                builder.header(HEADER_ADVERTISING_ID, it)
            }
            return chain.proceed(builder.build())
        }
    }

    /**
     * When a GET fails for want of a network, asks the cache alone; its answer, if it has one,
     * is returned instead of the failure.
     */
    private class OfflineCacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            return try {
                chain.proceed(request)
            } catch (e: IOException) {
                if (request.method != "GET") throw e
                val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
                // 504 is OkHttp's answer when the cache has nothing.
                if (cached.code == 504) {
                    cached.close()
                    throw e
                }
                cached
            }
        }
    }

    private companion object {
        const val CACHE_DIRECTORY = "http_cache"
        const val CACHE_SIZE_BYTES = 50L * 1024L * 1024L
        const val TIMEOUT_SECONDS = 30L

        const val HEADER_ACTIVATION_CODE = "X-Yappli-Activation-Code"
        const val HEADER_ADVERTISING_ID = "X-Yappli-Advertising-Id"
        const val HEADER_APP_VERSION = "X-Yappli-App-Version"
        const val HEADER_PLATFORM = "X-Yappli-Platform"
    }
}
