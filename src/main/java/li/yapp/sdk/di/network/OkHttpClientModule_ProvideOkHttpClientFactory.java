/*
 * Builds the app's OkHttpClient for Dagger. get() takes a Context, a YLAdIDManager and an
 * ActivationManager from their providers and passes them, with the module, to the static
 * provideOkHttpClient. That method calls the module's own provideOkHttpClient and rejects a null
 * result. Nothing is cached here, so each get() asks the module for a client again.
 */
package li.yapp.sdk.di.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.model.YLAdIDManager;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  private final Provider<Context> contextProvider;

  private final Provider<YLAdIDManager> adIdManagerProvider;

  private final Provider<ActivationManager> activationManagerProvider;

  public OkHttpClientModule_ProvideOkHttpClientFactory(OkHttpClientModule module,
      Provider<Context> contextProvider, Provider<YLAdIDManager> adIdManagerProvider,
      Provider<ActivationManager> activationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adIdManagerProvider = adIdManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three dependencies are fetched on every call, just before the module method runs, not
    // when the factory is built.
    return provideOkHttpClient(module, contextProvider.get(), adIdManagerProvider.get(),
        activationManagerProvider.get());
  }

  public static OkHttpClientModule_ProvideOkHttpClientFactory create(OkHttpClientModule module,
      Provider<Context> contextProvider, Provider<YLAdIDManager> adIdManagerProvider,
      Provider<ActivationManager> activationManagerProvider) {
    return new OkHttpClientModule_ProvideOkHttpClientFactory(module, contextProvider,
        adIdManagerProvider, activationManagerProvider);
  }

  public static OkHttpClient provideOkHttpClient(OkHttpClientModule instance, Context context,
      YLAdIDManager adIdManager, ActivationManager activationManager) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, adIdManager, activationManager));
  }
}
