package li.yapp.sdk.features.shop.presentation.view;

import li.yapp.sdk.core.presentation.Router;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLCheckinDialog_MembersInjector implements MembersInjector {
  public final Provider routerProvider;

  public YLCheckinDialog_MembersInjector(Provider routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector create(Provider routerProvider) {
    return new YLCheckinDialog_MembersInjector(routerProvider);
  }

  /**
   * Untyped entry point. Passing anything other than a YLCheckinDialog throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((YLCheckinDialog) instance);
  }

  public void injectMembers(YLCheckinDialog instance) {
    injectRouter(instance, (Router) routerProvider.get());
  }

  /**
   * Assigns the field directly, so router must not be private in YLCheckinDialog.
   */
  public static void injectRouter(YLCheckinDialog instance, Router router) {
    instance.router = router;
  }
}
