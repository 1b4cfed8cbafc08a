package li.yapp.sdk.core.presentation;

import G9.e_2;

import Kb.s_2;
import Kb.w_2;

import li.yapp.sdk.core.data.AppLaunchInfoRepository;
import li.yapp.sdk.core.domain.usecase.BillingUseCase;

/**
 * Builds a BillingManager from five providers and creates a new instance on every get().
 */
public final class BillingManager_Factory implements e_2 {
  public final ba.a_2 useCaseProvider;

  public final ba.a_2 repositoryProvider;

  public final ba.a_2 connectorProvider;

  public final ba.a_2 dispatcherProvider;

  public final ba.a_2 ioDispatcherProvider;

  public BillingManager_Factory(ba.a_2 useCaseProvider,
      ba.a_2 repositoryProvider,
      ba.a_2 connectorProvider,
      ba.a_2 dispatcherProvider,
      ba.a_2 ioDispatcherProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.connectorProvider = connectorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BillingManager get() {
    // dispatcher and ioDispatcher share type s_2. Swapping their providers still compiles but
    // gives the manager the wrong dispatcher in each slot.
    return newInstance((BillingUseCase) useCaseProvider.get(), (AppLaunchInfoRepository) repositoryProvider.get(), (w_2) connectorProvider.get(), (s_2) dispatcherProvider.get(), (s_2) ioDispatcherProvider.get());
  }

  public static BillingManager_Factory create(
      ba.a_2 useCaseProvider,
      ba.a_2 repositoryProvider,
      ba.a_2 connectorProvider,
      ba.a_2 dispatcherProvider,
      ba.a_2 ioDispatcherProvider) {
    return new BillingManager_Factory(useCaseProvider, repositoryProvider, connectorProvider, dispatcherProvider, ioDispatcherProvider);
  }

  /**
   * Parameters map one to one onto the BillingManager constructor, in this order.
   */
  public static BillingManager newInstance(BillingUseCase useCase,
      AppLaunchInfoRepository repository, w_2 connector, s_2 dispatcher,
      s_2 ioDispatcher) {
    return new BillingManager(useCase, repository, connector, dispatcher, ioDispatcher);
  }
}
