package li.yapp.sdk.core.presentation;

import G9.e_2;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.ActivationRepository;
import li.yapp.sdk.core.data.AppLaunchInfoRepository;

/**
 * Builds an ActivationManager from six providers. Each get() reads the providers again and
 * constructs a new manager.
 */
public final class ActivationManager_Factory implements e_2 {
  public final ba.a_2 applicationProvider;

  public final ba.a_2 repositoryProvider;

  public final ba.a_2 launchInfoRepositoryProvider;

  public final ba.a_2 defaultManagerProvider;

  public final ba.a_2 callbackProvider;

  public final ba.a_2 billingManagerProvider;

  public ActivationManager_Factory(ba.a_2 applicationProvider,
      ba.a_2 repositoryProvider,
      ba.a_2 launchInfoRepositoryProvider,
      ba.a_2 defaultManagerProvider,
      ba.a_2 callbackProvider,
      ba.a_2 billingManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.launchInfoRepositoryProvider = launchInfoRepositoryProvider;
    this.defaultManagerProvider = defaultManagerProvider;
    this.callbackProvider = callbackProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public ActivationManager get() {
    // callbackProvider is not read directly. Unlike the others, it is wrapped in G9.a_2 with
    // argument 1 and passed through G9.b_2.a. Each cast throws ClassCastException if a provider
    // yields another type.
    return newInstance((BaseApplication) applicationProvider.get(), (ActivationRepository) repositoryProvider.get(), (AppLaunchInfoRepository) launchInfoRepositoryProvider.get(), (YLDefaultManager) defaultManagerProvider.get(), G9.b_2.a(new G9.a_2(1, callbackProvider)), (BillingManager) billingManagerProvider.get());
  }

  public static ActivationManager_Factory create(
      ba.a_2 applicationProvider,
      ba.a_2 repositoryProvider,
      ba.a_2 launchInfoRepositoryProvider,
      ba.a_2 defaultManagerProvider,
      ba.a_2 callbackProvider,
      ba.a_2 billingManagerProvider) {
    return new ActivationManager_Factory(applicationProvider, repositoryProvider, launchInfoRepositoryProvider, defaultManagerProvider, callbackProvider, billingManagerProvider);
  }

  /**
   * Argument order must match the ActivationManager constructor exactly.
   */
  public static ActivationManager newInstance(BaseApplication application,
      ActivationRepository repository, AppLaunchInfoRepository launchInfoRepository,
      YLDefaultManager defaultManager, w9.a_2 callback,
      BillingManager billingManager) {
    return new ActivationManager(application, repository, launchInfoRepository, defaultManager, callback, billingManager);
  }
}
