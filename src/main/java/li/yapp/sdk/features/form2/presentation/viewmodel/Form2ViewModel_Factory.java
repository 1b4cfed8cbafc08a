/*
 * Builds Form2ViewModel instances for Dagger by drawing one value from each of nine stored
 * providers and passing them, cast to their concrete types, to the view-model constructor. The
 * providers are kept from construction, and every get() call asks each of them again, so whether a
 * dependency is shared or fresh depends on how its provider was bound. The static newInstance lets
 * a caller that already holds the dependencies skip the providers, and create only wraps the
 * constructor.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.app.Application;
import android.webkit.CookieManager;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.features.form2.data.Form2Repository;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator;

public final class Form2ViewModel_Factory implements Factory<Form2ViewModel> {
  /**
   * The providers are raw. Each value is cast to its matching constructor parameter type only
   * inside get(), so a provider that yields the wrong type fails there with a ClassCastException,
   * not when the factory is built.
   */
  public final Provider applicationProvider;

  public final Provider inputTextComponentValidatorProvider;

  public final Provider inputSelectComponentValidatorProvider;

  public final Provider inputDateComponentValidatorProvider;

  public final Provider form2RepositoryProvider;

  public final Provider webFormAutoCompleteRepositoryProvider;

  public final Provider locationRepositoryProvider;

  public final Provider ylDefaultManagerProvider;

  public final Provider cookieManagerProvider;

  /**
   * This only stores the providers and queries none of them, so building the factory creates no
   * dependencies. The argument order must match the fields. All parameters share the raw Provider
   * type, so swapping two still compiles and then fails in the casts in get().
   */
  public Form2ViewModel_Factory(Provider applicationProvider,
      Provider inputTextComponentValidatorProvider,
      Provider inputSelectComponentValidatorProvider,
      Provider inputDateComponentValidatorProvider,
      Provider form2RepositoryProvider,
      Provider webFormAutoCompleteRepositoryProvider,
      Provider locationRepositoryProvider,
      Provider ylDefaultManagerProvider, Provider cookieManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.inputTextComponentValidatorProvider = inputTextComponentValidatorProvider;
    this.inputSelectComponentValidatorProvider = inputSelectComponentValidatorProvider;
    this.inputDateComponentValidatorProvider = inputDateComponentValidatorProvider;
    this.form2RepositoryProvider = form2RepositoryProvider;
    this.webFormAutoCompleteRepositoryProvider = webFormAutoCompleteRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.ylDefaultManagerProvider = ylDefaultManagerProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  @Override
  public Form2ViewModel get() {
    // The providers are queried left to right in constructor order, from the application first to
    // the cookie manager last, and each call builds a new Form2ViewModel.
    return newInstance((Application) applicationProvider.get(), (InputTextComponentValidator) inputTextComponentValidatorProvider.get(), (InputSelectComponentValidator) inputSelectComponentValidatorProvider.get(), (InputDateComponentValidator) inputDateComponentValidatorProvider.get(), (Form2Repository) form2RepositoryProvider.get(), (WebFormAutoCompleteRepository) webFormAutoCompleteRepositoryProvider.get(), (LocationRepository) locationRepositoryProvider.get(), (YLDefaultManager) ylDefaultManagerProvider.get(), (CookieManager) cookieManagerProvider.get());
  }

  /**
   * This is the same as calling the constructor, and the same argument-order rule applies.
   */
  public static Form2ViewModel_Factory create(Provider applicationProvider,
      Provider inputTextComponentValidatorProvider,
      Provider inputSelectComponentValidatorProvider,
      Provider inputDateComponentValidatorProvider,
      Provider form2RepositoryProvider,
      Provider webFormAutoCompleteRepositoryProvider,
      Provider locationRepositoryProvider,
      Provider ylDefaultManagerProvider, Provider cookieManagerProvider) {
    return new Form2ViewModel_Factory(applicationProvider, inputTextComponentValidatorProvider, inputSelectComponentValidatorProvider, inputDateComponentValidatorProvider, form2RepositoryProvider, webFormAutoCompleteRepositoryProvider, locationRepositoryProvider, ylDefaultManagerProvider, cookieManagerProvider);
  }

  /**
   * This builds the view model directly from dependencies that are already resolved. get() uses
   * it, and it can be called without any providers.
   */
  public static Form2ViewModel newInstance(Application application,
      InputTextComponentValidator inputTextComponentValidator,
      InputSelectComponentValidator inputSelectComponentValidator,
      InputDateComponentValidator inputDateComponentValidator, Form2Repository form2Repository,
      WebFormAutoCompleteRepository webFormAutoCompleteRepository,
      LocationRepository locationRepository, YLDefaultManager ylDefaultManager,
      CookieManager cookieManager) {
    return new Form2ViewModel(application, inputTextComponentValidator, inputSelectComponentValidator, inputDateComponentValidator, form2Repository, webFormAutoCompleteRepository, locationRepository, ylDefaultManager, cookieManager);
  }
}
