/*
 * Builds ActivationManager instances for Dagger from six providers. get pulls five dependencies
 * from their providers at once, wraps the OkHttpClient provider in a lazy, and hands all six to
 * newInstance, which calls the constructor. create is the static entry point that captures the
 * providers. newInstance can be called directly when the dependencies are already at hand. Nothing
 * is cached here, so each get builds a new ActivationManager and calls get again on each of the
 * five eagerly read providers.
 */
package li.yapp.sdk.core.presentation;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.ActivationRepository;
import li.yapp.sdk.core.data.AppLaunchInfoRepository;

import okhttp3.OkHttpClient;

/**
 * Holds providers only; any scoping or reuse of the manager is up to whatever wraps this factory.
 */
public final class ActivationManager_Factory implements Factory<ActivationManager> {
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<ActivationRepository> repositoryProvider;

  public final Provider<AppLaunchInfoRepository> launchInfoRepositoryProvider;

  public final Provider<YLDefaultManager> defaultManagerProvider;

  /**
   * Supplies the OkHttpClient that reaches the manager's constructor as its callback parameter.
   */
  public final Provider<OkHttpClient> callbackProvider;

  public final Provider<BillingManager> billingManagerProvider;

  public ActivationManager_Factory(Provider<BaseApplication> applicationProvider,
      Provider<ActivationRepository> repositoryProvider,
      Provider<AppLaunchInfoRepository> launchInfoRepositoryProvider,
      Provider<YLDefaultManager> defaultManagerProvider,
      Provider<OkHttpClient> callbackProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.launchInfoRepositoryProvider = launchInfoRepositoryProvider;
    this.defaultManagerProvider = defaultManagerProvider;
    this.callbackProvider = callbackProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public ActivationManager get() {
    // callbackProvider is not read directly. Unlike the others, it is wrapped in a lazy, so the
    // client is only built when the manager first asks for it. Each cast throws
    // ClassCastException if a provider yields another type.
    return newInstance((BaseApplication) applicationProvider.get(), (ActivationRepository) repositoryProvider.get(), (AppLaunchInfoRepository) launchInfoRepositoryProvider.get(), (YLDefaultManager) defaultManagerProvider.get(), DoubleCheck.lazy(callbackProvider), (BillingManager) billingManagerProvider.get());
  }

  /**
   * Argument order matches the constructor. All six Provider types differ, so a swapped pair fails
   * to compile rather than failing at runtime.
   */
  public static ActivationManager_Factory create(
      Provider<BaseApplication> applicationProvider,
      Provider<ActivationRepository> repositoryProvider,
      Provider<AppLaunchInfoRepository> launchInfoRepositoryProvider,
      Provider<YLDefaultManager> defaultManagerProvider,
      Provider<OkHttpClient> callbackProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new ActivationManager_Factory(applicationProvider, repositoryProvider, launchInfoRepositoryProvider, defaultManagerProvider, callbackProvider, billingManagerProvider);
  }

  /**
   * Takes ready instances plus an already-built Lazy for the client. It adds no laziness of its
   * own, so the caller decides when the client is built.
   */
  public static ActivationManager newInstance(BaseApplication application,
      ActivationRepository repository, AppLaunchInfoRepository launchInfoRepository,
      YLDefaultManager defaultManager, dagger.Lazy<OkHttpClient> callback,
      BillingManager billingManager) {
    return new ActivationManager(application, repository, launchInfoRepository, defaultManager, callback, billingManager);
  }
}
