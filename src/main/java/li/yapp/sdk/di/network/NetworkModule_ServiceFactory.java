/*
 * Supplies the main YLService: get() takes the RetrofitBuilder from its provider and passes it to
 * NetworkModule.service, which calls build() with its default arguments and creates YLService from
 * the result. The factory keeps nothing, so each get() builds another Retrofit; the module
 * method's @Singleton is what makes the app share one service.
 */
package li.yapp.sdk.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.data.api.RetrofitBuilder;
import li.yapp.sdk.core.data.api.service.YLService;

public final class NetworkModule_ServiceFactory implements Factory<YLService> {
  private final NetworkModule module;

  private final Provider<RetrofitBuilder> retrofitBuilderProvider;

  public NetworkModule_ServiceFactory(NetworkModule module,
      Provider<RetrofitBuilder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public YLService get() {
    return service(module, retrofitBuilderProvider.get());
  }

  public static NetworkModule_ServiceFactory create(NetworkModule module,
      Provider<RetrofitBuilder> retrofitBuilderProvider) {
    return new NetworkModule_ServiceFactory(module, retrofitBuilderProvider);
  }

  public static YLService service(NetworkModule instance, RetrofitBuilder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.service(retrofitBuilder));
  }
}
