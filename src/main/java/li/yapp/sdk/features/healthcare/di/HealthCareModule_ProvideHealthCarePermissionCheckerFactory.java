/*
 * Supplies HealthCarePermissionChecker to Dagger by reading the application context from its
 * provider and passing it to the module.
 */
package li.yapp.sdk.features.healthcare.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker;

public final class HealthCareModule_ProvideHealthCarePermissionCheckerFactory implements Factory<HealthCarePermissionChecker> {
  private final HealthCareModule module;

  private final Provider<Context> contextProvider;

  public HealthCareModule_ProvideHealthCarePermissionCheckerFactory(HealthCareModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HealthCarePermissionChecker get() {
    // Every get makes a fresh checker, in line with the unscoped provide method in
    // HealthCareModule.
    return provideHealthCarePermissionChecker(module, contextProvider.get());
  }

  public static HealthCareModule_ProvideHealthCarePermissionCheckerFactory create(
      HealthCareModule module, Provider<Context> contextProvider) {
    // create only stores the module and the provider.
    return new HealthCareModule_ProvideHealthCarePermissionCheckerFactory(module, contextProvider);
  }

  public static HealthCarePermissionChecker provideHealthCarePermissionChecker(
      HealthCareModule instance, Context context) {
    // A null from the module's method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHealthCarePermissionChecker(context));
  }
}
