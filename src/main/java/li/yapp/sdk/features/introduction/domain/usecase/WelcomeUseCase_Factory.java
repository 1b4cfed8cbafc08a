package li.yapp.sdk.features.introduction.domain.usecase;

import G9.e_2;

import ba.a_2;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository;

/**
 * Supplies WelcomeUseCase with the application, default manager, permission repository and
 * settings repository, in that fixed order.
 */
public final class WelcomeUseCase_Factory implements e_2 {
  public final a_2 applicationProvider;

  public final a_2 defaultManagerProvider;

  public final a_2 permissionRepositoryProvider;

  public final a_2 settingsRepositoryProvider;

  /**
   * All four sources share one declared type, so argument position alone pairs each with its
   * constructor parameter. A swap compiles and only fails at the cast in get().
   */
  public WelcomeUseCase_Factory(a_2 applicationProvider,
      a_2 defaultManagerProvider,
      a_2 permissionRepositoryProvider,
      a_2 settingsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.defaultManagerProvider = defaultManagerProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public WelcomeUseCase get() {
    // Each call constructs a new use case. Nothing is reused between calls.
    return newInstance((BaseApplication) applicationProvider.get(), (YLDefaultManager) defaultManagerProvider.get(), (PermissionRepository) permissionRepositoryProvider.get(), (WelcomeSettingsRepository) settingsRepositoryProvider.get());
  }

  public static WelcomeUseCase_Factory create(
      a_2 applicationProvider,
      a_2 defaultManagerProvider,
      a_2 permissionRepositoryProvider,
      a_2 settingsRepositoryProvider) {
    return new WelcomeUseCase_Factory(applicationProvider, defaultManagerProvider, permissionRepositoryProvider, settingsRepositoryProvider);
  }

  public static WelcomeUseCase newInstance(BaseApplication application,
      YLDefaultManager defaultManager, PermissionRepository permissionRepository,
      WelcomeSettingsRepository settingsRepository) {
    return new WelcomeUseCase(application, defaultManager, permissionRepository, settingsRepository);
  }
}
