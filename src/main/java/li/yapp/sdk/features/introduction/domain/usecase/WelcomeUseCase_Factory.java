/*
 * Builds WelcomeUseCase objects for Dagger from four providers: the BaseApplication, the
 * YLDefaultManager, the PermissionRepository and the WelcomeSettingsRepository. get takes one
 * value from each, casts it to its type and passes all four to newInstance in that fixed order.
 * create and the constructor take the providers in the same order. Swapping two arguments
 * therefore shows up only as a ClassCastException when get runs.
 */
package li.yapp.sdk.features.introduction.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository;

public final class WelcomeUseCase_Factory implements Factory<WelcomeUseCase> {
  public final Provider applicationProvider;

  public final Provider defaultManagerProvider;

  public final Provider permissionRepositoryProvider;

  public final Provider settingsRepositoryProvider;

  public WelcomeUseCase_Factory(Provider applicationProvider,
      Provider defaultManagerProvider,
      Provider permissionRepositoryProvider,
      Provider settingsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.defaultManagerProvider = defaultManagerProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public WelcomeUseCase get() {
    // Every call asks each provider again, so whether two use cases share objects depends on how
    // those providers are scoped.
    return newInstance((BaseApplication) applicationProvider.get(), (YLDefaultManager) defaultManagerProvider.get(), (PermissionRepository) permissionRepositoryProvider.get(), (WelcomeSettingsRepository) settingsRepositoryProvider.get());
  }

  public static WelcomeUseCase_Factory create(
      Provider applicationProvider,
      Provider defaultManagerProvider,
      Provider permissionRepositoryProvider,
      Provider settingsRepositoryProvider) {
    return new WelcomeUseCase_Factory(applicationProvider, defaultManagerProvider, permissionRepositoryProvider, settingsRepositoryProvider);
  }

  /**
   * Builds a WelcomeUseCase from values already in hand, without going through the providers.
   */
  public static WelcomeUseCase newInstance(BaseApplication application,
      YLDefaultManager defaultManager, PermissionRepository permissionRepository,
      WelcomeSettingsRepository settingsRepository) {
    return new WelcomeUseCase(application, defaultManager, permissionRepository, settingsRepository);
  }
}
