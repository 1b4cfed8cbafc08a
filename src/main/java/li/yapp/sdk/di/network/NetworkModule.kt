package li.yapp.sdk.di.network

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import li.yapp.sdk.core.data.api.RetrofitBuilder
import li.yapp.sdk.core.data.api.service.RedirectApiService
import li.yapp.sdk.core.data.api.service.YLAnalyticsService
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.util.YLAPIUtil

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

    /**
     * The analytics uploads go to the server's endpoint for this app, on the same client as the
     * other calls.
     */
    @Provides
    @Singleton
    fun provideYLAnalyticsService(
        @ApplicationContext context: Context,
        retrofitBuilder: RetrofitBuilder,
    ): YLAnalyticsService = retrofitBuilder.build()
        .newBuilder()
        .baseUrl(YLAPIUtil.endpoint(context).toString())
        .build()
        .create(YLAnalyticsService::class.java)
}
