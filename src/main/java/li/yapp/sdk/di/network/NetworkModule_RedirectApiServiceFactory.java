/*
 * Supplies the RedirectApiService: get() takes the RetrofitBuilder from its provider and passes it
 * to NetworkModule.redirectApiService, which builds Retrofit with followRedirects = false and
 * creates the service on it. The factory keeps nothing between calls.
 */
package li.yapp.sdk.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.data.api.RetrofitBuilder;
import li.yapp.sdk.core.data.api.service.RedirectApiService;

public final class NetworkModule_RedirectApiServiceFactory implements Factory<RedirectApiService> {
  private final NetworkModule module;

  private final Provider<RetrofitBuilder> retrofitBuilderProvider;

  public NetworkModule_RedirectApiServiceFactory(NetworkModule module,
      Provider<RetrofitBuilder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RedirectApiService get() {
    // NetworkModule_ServiceFactory calls build() with its default arguments, but this path passes
    // followRedirects = false, so this is the only service here that sees redirect responses
    // instead of their targets.
    return redirectApiService(module, retrofitBuilderProvider.get());
  }

  public static NetworkModule_RedirectApiServiceFactory create(NetworkModule module,
      Provider<RetrofitBuilder> retrofitBuilderProvider) {
    return new NetworkModule_RedirectApiServiceFactory(module, retrofitBuilderProvider);
  }

  public static RedirectApiService redirectApiService(NetworkModule instance, RetrofitBuilder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.redirectApiService(retrofitBuilder));
  }
}
