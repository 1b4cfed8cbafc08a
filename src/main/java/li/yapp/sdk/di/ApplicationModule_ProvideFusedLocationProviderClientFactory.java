/*
 * Supplies a FusedLocationProviderClient: get() reads the Context from its provider and passes it
 * to ApplicationModule.provideFusedLocationProviderClient, which obtains the client from
 * LocationStandIn. The binding is unscoped, so each get() asks for a client afresh.
 */
package li.yapp.sdk.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFusedLocationProviderClientFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideFusedLocationProviderClientFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  /**
   * Because of the null check, a null client fails here, at injection, rather than at its first
   * use.
   */
  public static FusedLocationProviderClient provideFusedLocationProviderClient(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationProviderClient(context));
  }
}
