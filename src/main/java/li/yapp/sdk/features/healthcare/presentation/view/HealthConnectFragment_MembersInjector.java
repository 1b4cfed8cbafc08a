package li.yapp.sdk.features.healthcare.presentation.view;

import ba.a_2;

import li.yapp.sdk.core.presentation.Router;

import w9.b_2;

public final class HealthConnectFragment_MembersInjector implements b_2 {
  public final a_2 routerProvider;

  public HealthConnectFragment_MembersInjector(a_2 routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static b_2 create(
      a_2 routerProvider) {
    return new HealthConnectFragment_MembersInjector(routerProvider);
  }

  /**
   * Untyped entry point. Passing anything other than a HealthConnectFragment throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((HealthConnectFragment) instance);
  }

  public void injectMembers(HealthConnectFragment instance) {
    injectRouter(instance, (Router) routerProvider.get());
  }

  /**
   * Assigns the field directly, so router must not be private in HealthConnectFragment.
   */
  public static void injectRouter(HealthConnectFragment instance, Router router) {
    instance.router = router;
  }
}
