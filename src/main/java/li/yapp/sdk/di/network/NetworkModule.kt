package li.yapp.sdk.di.network

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import li.yapp.sdk.core.data.api.RetrofitBuilder
import li.yapp.sdk.core.data.api.service.RedirectApiService
import li.yapp.sdk.core.data.api.service.YLService

/**
 * The Retrofit services of the app's server.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    @Provides
    @Singleton
    fun service(retrofitBuilder: RetrofitBuilder): YLService =
        retrofitBuilder.build().create(YLService::class.java)

    /**
     * Redirects are not followed, so the caller reads the redirect's location itself.
     */
    @Provides
    @Singleton
    fun redirectApiService(retrofitBuilder: RetrofitBuilder): RedirectApiService =
        retrofitBuilder.build(followRedirects = false).create(RedirectApiService::class.java)
}
