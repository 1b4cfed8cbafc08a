package li.yapp.sdk.features.shop.presentation.view;

import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GPSCheckinFragment_MembersInjector implements MembersInjector {
  public final Provider useCaseProvider;
  public final Provider locationManagerFactoryProvider;

  public GPSCheckinFragment_MembersInjector(Provider useCaseProvider, Provider locationManagerFactoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.locationManagerFactoryProvider = locationManagerFactoryProvider;
  }

  public static MembersInjector create(Provider useCaseProvider, Provider locationManagerFactoryProvider) {
    return new GPSCheckinFragment_MembersInjector(useCaseProvider, locationManagerFactoryProvider);
  }

  /**
   * Untyped entry point. Passing anything other than a GPSCheckinFragment throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((GPSCheckinFragment) instance);
  }

  public void injectMembers(GPSCheckinFragment instance) {
    injectUseCase(instance, (CheckinUseCase) useCaseProvider.get());
    injectLocationManagerFactory(instance, (LocationManager.Factory) locationManagerFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so useCase must not be private in GPSCheckinFragment.
   */
  public static void injectUseCase(GPSCheckinFragment instance, CheckinUseCase useCase) {
    instance.useCase = useCase;
  }

  /**
   * Assigns the field directly, so locationManagerFactory must not be private in GPSCheckinFragment.
   */
  public static void injectLocationManagerFactory(GPSCheckinFragment instance,
      LocationManager.Factory locationManagerFactory) {
    instance.locationManagerFactory = locationManagerFactory;
  }
}
