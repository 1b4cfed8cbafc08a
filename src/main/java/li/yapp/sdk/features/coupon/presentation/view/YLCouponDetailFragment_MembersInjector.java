package li.yapp.sdk.features.coupon.presentation.view;

import li.yapp.sdk.core.presentation.Router;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLCouponDetailFragment_MembersInjector implements MembersInjector {
  public final Provider routerProvider;

  public YLCouponDetailFragment_MembersInjector(Provider routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector create(Provider routerProvider) {
    return new YLCouponDetailFragment_MembersInjector(routerProvider);
  }

  /**
   * Untyped entry point. Passing anything other than a YLCouponDetailFragment throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((YLCouponDetailFragment) instance);
  }

  public void injectMembers(YLCouponDetailFragment instance) {
    injectRouter(instance, (Router) routerProvider.get());
  }

  /**
   * Assigns the field directly, so router must not be private in YLCouponDetailFragment.
   */
  public static void injectRouter(YLCouponDetailFragment instance, Router router) {
    instance.router = router;
  }
}
