/*
 * Fills a YLVideoFragment's two injected fields from providers held since construction. On each
 * call, injectMembers asks each provider for a value, casts it because the providers are untyped,
 * and hands it to the matching static setter. The router is set before the design settings use
 * case. A provider that yields the wrong type makes the cast throw ClassCastException.
 */
package li.yapp.sdk.features.video.presentation.view;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.Router;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class YLVideoFragment_MembersInjector implements MembersInjector {
  public final Provider routerProvider;

  public final Provider applicationDesignSettingsUseCaseProvider;

  public YLVideoFragment_MembersInjector(Provider routerProvider,
      Provider applicationDesignSettingsUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
  }

  public static MembersInjector create(Provider routerProvider,
      Provider applicationDesignSettingsUseCaseProvider) {
    return new YLVideoFragment_MembersInjector(routerProvider, applicationDesignSettingsUseCaseProvider);
  }

  /**
   * Untyped entry point. Passing anything other than a YLVideoFragment throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((YLVideoFragment) instance);
  }

  public void injectMembers(YLVideoFragment instance) {
    // get is called per injection, so whether fragments share one Router depends on the provider's
    // scope.
    injectRouter(instance, (Router) routerProvider.get());
    injectApplicationDesignSettingsUseCase(instance, (GetApplicationDesignSettingsUseCase) applicationDesignSettingsUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so router must not be private in YLVideoFragment.
   */
  public static void injectRouter(YLVideoFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectApplicationDesignSettingsUseCase(YLVideoFragment instance,
      GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    // Like injectRouter, this needs the field to be non-private.
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }
}
