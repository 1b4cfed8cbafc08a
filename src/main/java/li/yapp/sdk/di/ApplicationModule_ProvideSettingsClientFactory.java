/*
 * Supplies the location SettingsClient: get() reads the Context from its provider and passes it to
 * ApplicationModule.provideSettingsClient, which obtains the client from LocationStandIn. It takes
 * the same Context as the FusedLocationProviderClient factory and is also unscoped, so each get()
 * asks for a new client.
 */
package li.yapp.sdk.di;

import android.content.Context;

import com.google.android.gms.location.SettingsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSettingsClientFactory implements Factory<SettingsClient> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSettingsClientFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsClient get() {
    return provideSettingsClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSettingsClientFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSettingsClientFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException rather than return null, so a missing client fails here, at
   * injection, rather than at its first use.
   */
  public static SettingsClient provideSettingsClient(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsClient(context));
  }
}
