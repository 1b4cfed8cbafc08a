package li.yapp.sdk.features.coupon.presentation.view;

import li.yapp.sdk.core.presentation.Router;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLCouponFragment_MembersInjector implements MembersInjector {
  public final Provider routerProvider;

  public YLCouponFragment_MembersInjector(Provider routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector create(Provider routerProvider) {
    return new YLCouponFragment_MembersInjector(routerProvider);
  }

  /**
   * Untyped entry point. Passing anything other than a YLCouponFragment throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((YLCouponFragment) instance);
  }

  public void injectMembers(YLCouponFragment instance) {
    injectRouter(instance, (Router) routerProvider.get());
  }

  /**
   * Assigns the field directly, so router must not be private in YLCouponFragment.
   */
  public static void injectRouter(YLCouponFragment instance, Router router) {
    instance.router = router;
  }
}
