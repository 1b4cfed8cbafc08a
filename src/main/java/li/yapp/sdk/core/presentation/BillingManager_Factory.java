/*
 * Builds BillingManager instances for Dagger from five providers held as raw Provider fields. get
 * reads every provider once per call and casts each result to the type newInstance expects. It
 * then passes them on to the constructor, so each call yields a new manager. Because the fields
 * are raw, a provider of the wrong type is caught only at runtime, as a ClassCastException inside
 * get.
 */
package li.yapp.sdk.core.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.core.data.AppLaunchInfoRepository;
import li.yapp.sdk.core.domain.usecase.BillingUseCase;

public final class BillingManager_Factory implements Factory<BillingManager> {
  /**
   * Raw types let create and the constructor accept any Provider in any position, with no
   * compile-time check of what each one yields.
   */
  public final Provider useCaseProvider;

  public final Provider repositoryProvider;

  /**
   * Supplies the CoroutineScope that the manager receives as its connector argument.
   */
  public final Provider connectorProvider;

  public final Provider dispatcherProvider;

  public final Provider ioDispatcherProvider;

  public BillingManager_Factory(Provider useCaseProvider,
      Provider repositoryProvider,
      Provider connectorProvider,
      Provider dispatcherProvider,
      Provider ioDispatcherProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.connectorProvider = connectorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BillingManager get() {
    // dispatcher and ioDispatcher share type CoroutineDispatcher. Swapping their providers still compiles but
    // gives the manager the wrong dispatcher in each slot.
    return newInstance((BillingUseCase) useCaseProvider.get(), (AppLaunchInfoRepository) repositoryProvider.get(), (CoroutineScope) connectorProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  public static BillingManager_Factory create(
      Provider useCaseProvider,
      Provider repositoryProvider,
      Provider connectorProvider,
      Provider dispatcherProvider,
      Provider ioDispatcherProvider) {
    return new BillingManager_Factory(useCaseProvider, repositoryProvider, connectorProvider, dispatcherProvider, ioDispatcherProvider);
  }

  /**
   * Direct path for callers that already hold all five values; the two dispatchers must still go
   * in the dispatcher then ioDispatcher order.
   */
  public static BillingManager newInstance(BillingUseCase useCase,
      AppLaunchInfoRepository repository, CoroutineScope connector, CoroutineDispatcher dispatcher,
      CoroutineDispatcher ioDispatcher) {
    return new BillingManager(useCase, repository, connector, dispatcher, ioDispatcher);
  }
}
