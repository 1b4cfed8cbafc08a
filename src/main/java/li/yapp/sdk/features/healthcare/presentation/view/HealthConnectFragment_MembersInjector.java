/*
 * Fills the router field of a HealthConnectFragment. On each call, injectMembers takes a Router
 * from the stored provider and passes it to injectRouter, which assigns the field directly.
 */
package li.yapp.sdk.features.healthcare.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.Router;

import dagger.MembersInjector;

public final class HealthConnectFragment_MembersInjector implements MembersInjector {
  public final Provider routerProvider;

  public HealthConnectFragment_MembersInjector(Provider routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector create(
      Provider routerProvider) {
    return new HealthConnectFragment_MembersInjector(routerProvider);
  }

  public void injectMembers(Object instance) {
    // This untyped overload casts its argument, so an object that is not a HealthConnectFragment
    // throws ClassCastException.
    injectMembers((HealthConnectFragment) instance);
  }

  public void injectMembers(HealthConnectFragment instance) {
    injectRouter(instance, (Router) routerProvider.get());
  }

  public static void injectRouter(HealthConnectFragment instance, Router router) {
    instance.router = router;
  }
}
