package li.yapp.sdk.features.shop.presentation.view;

import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLShopFragment_MembersInjector implements MembersInjector {
  public final Provider assistedFactoryProvider;
  public final Provider routerProvider;

  public YLShopFragment_MembersInjector(Provider assistedFactoryProvider, Provider routerProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector create(Provider assistedFactoryProvider, Provider routerProvider) {
    return new YLShopFragment_MembersInjector(assistedFactoryProvider, routerProvider);
  }

  /**
   * Untyped entry point. Passing anything other than a YLShopFragment throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((YLShopFragment) instance);
  }

  public void injectMembers(YLShopFragment instance) {
    injectAssistedFactory(instance, (YLShopViewModel.ViewModelAssistedFactory) assistedFactoryProvider.get());
    injectRouter(instance, (Router) routerProvider.get());
  }

  /**
   * Assigns the field directly, so assistedFactory must not be private in YLShopFragment.
   */
  public static void injectAssistedFactory(YLShopFragment instance,
      YLShopViewModel.ViewModelAssistedFactory assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }

  /**
   * Assigns the field directly, so router must not be private in YLShopFragment.
   */
  public static void injectRouter(YLShopFragment instance, Router router) {
    instance.router = router;
  }
}
