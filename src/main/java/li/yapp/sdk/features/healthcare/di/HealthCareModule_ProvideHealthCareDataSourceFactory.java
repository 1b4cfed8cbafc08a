/*
 * Builds the health-care data source for Dagger by taking a context and a coroutine scope from
 * their providers and calling the module's provide method with them.
 */
package li.yapp.sdk.features.healthcare.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource;

public final class HealthCareModule_ProvideHealthCareDataSourceFactory implements Factory<HealthCareDataSource> {
  private final HealthCareModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public HealthCareModule_ProvideHealthCareDataSourceFactory(HealthCareModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public HealthCareDataSource get() {
    // Each call reads both providers and calls the module again, and this factory keeps no
    // instance of its own.
    return provideHealthCareDataSource(module, contextProvider.get(), scopeProvider.get());
  }

  /**
   * Only stores the arguments, and nothing is provided until get is called.
   */
  public static HealthCareModule_ProvideHealthCareDataSourceFactory create(HealthCareModule module,
      Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider) {
    return new HealthCareModule_ProvideHealthCareDataSourceFactory(module, contextProvider, scopeProvider);
  }

  public static HealthCareDataSource provideHealthCareDataSource(HealthCareModule instance,
      Context context, CoroutineScope scope) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches an injection point.
    return Preconditions.checkNotNullFromProvides(instance.provideHealthCareDataSource(context, scope));
  }
}
