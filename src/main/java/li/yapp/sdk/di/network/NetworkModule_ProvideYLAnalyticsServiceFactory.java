/*
 * Supplies the analytics service: get() takes the Context and the RetrofitBuilder from their
 * providers and passes them to NetworkModule.provideYLAnalyticsService. There, the builder's
 * default Retrofit is copied with newBuilder, which keeps its client and converters, and the copy
 * is given YLAPIUtil.endpoint(context) as its base URL before the service is created.
 */
package li.yapp.sdk.di.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.data.api.RetrofitBuilder;
import li.yapp.sdk.core.data.api.service.YLAnalyticsService;

public final class NetworkModule_ProvideYLAnalyticsServiceFactory implements Factory<YLAnalyticsService> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RetrofitBuilder> retrofitBuilderProvider;

  public NetworkModule_ProvideYLAnalyticsServiceFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<RetrofitBuilder> retrofitBuilderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public YLAnalyticsService get() {
    // Each call builds two Retrofit instances, so sharing one service depends on the module
    // method's @Singleton. The baseUrl call throws IllegalArgumentException if the endpoint string
    // is not a valid HTTP URL.
    return provideYLAnalyticsService(module, contextProvider.get(), retrofitBuilderProvider.get());
  }

  public static NetworkModule_ProvideYLAnalyticsServiceFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<RetrofitBuilder> retrofitBuilderProvider) {
    return new NetworkModule_ProvideYLAnalyticsServiceFactory(module, contextProvider, retrofitBuilderProvider);
  }

  public static YLAnalyticsService provideYLAnalyticsService(NetworkModule instance,
      Context context, RetrofitBuilder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideYLAnalyticsService(context, retrofitBuilder));
  }
}
