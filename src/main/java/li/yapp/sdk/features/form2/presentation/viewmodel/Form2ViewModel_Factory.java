package li.yapp.sdk.features.form2.presentation.viewmodel;

import di.Provider;

import inject.DependencyProvider;

import android.app.Application;
import android.webkit.CookieManager;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.features.form2.data.Form2Repository;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator;

/**
 * Builds a Form2ViewModel from nine providers. Each get() asks every provider again, so whether
 * dependencies are shared depends on the providers passed in.
 */
public final class Form2ViewModel_Factory implements Provider {
  public final DependencyProvider applicationProvider;

  public final DependencyProvider inputTextComponentValidatorProvider;

  public final DependencyProvider inputSelectComponentValidatorProvider;

  public final DependencyProvider inputDateComponentValidatorProvider;

  public final DependencyProvider form2RepositoryProvider;

  public final DependencyProvider webFormAutoCompleteRepositoryProvider;

  public final DependencyProvider locationRepositoryProvider;

  public final DependencyProvider ylDefaultManagerProvider;

  public final DependencyProvider cookieManagerProvider;

  public Form2ViewModel_Factory(DependencyProvider applicationProvider,
      DependencyProvider inputTextComponentValidatorProvider,
      DependencyProvider inputSelectComponentValidatorProvider,
      DependencyProvider inputDateComponentValidatorProvider,
      DependencyProvider form2RepositoryProvider,
      DependencyProvider webFormAutoCompleteRepositoryProvider,
      DependencyProvider locationRepositoryProvider,
      DependencyProvider ylDefaultManagerProvider, DependencyProvider cookieManagerProvider) {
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
    // Argument order must match the Form2ViewModel constructor. Providers are read in parameter
    // order, and a cast throws ClassCastException if a provider yields another type.
    return newInstance((Application) applicationProvider.get(), (InputTextComponentValidator) inputTextComponentValidatorProvider.get(), (InputSelectComponentValidator) inputSelectComponentValidatorProvider.get(), (InputDateComponentValidator) inputDateComponentValidatorProvider.get(), (Form2Repository) form2RepositoryProvider.get(), (WebFormAutoCompleteRepository) webFormAutoCompleteRepositoryProvider.get(), (LocationRepository) locationRepositoryProvider.get(), (YLDefaultManager) ylDefaultManagerProvider.get(), (CookieManager) cookieManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static Form2ViewModel_Factory create(DependencyProvider applicationProvider,
      DependencyProvider inputTextComponentValidatorProvider,
      DependencyProvider inputSelectComponentValidatorProvider,
      DependencyProvider inputDateComponentValidatorProvider,
      DependencyProvider form2RepositoryProvider,
      DependencyProvider webFormAutoCompleteRepositoryProvider,
      DependencyProvider locationRepositoryProvider,
      DependencyProvider ylDefaultManagerProvider, DependencyProvider cookieManagerProvider) {
    return new Form2ViewModel_Factory(applicationProvider, inputTextComponentValidatorProvider, inputSelectComponentValidatorProvider, inputDateComponentValidatorProvider, form2RepositoryProvider, webFormAutoCompleteRepositoryProvider, locationRepositoryProvider, ylDefaultManagerProvider, cookieManagerProvider);
  }

  /**
   * Builds the view model directly from already resolved values, without going through any
   * provider. Every get() ends here, so a constructor change must be mirrored in this call and in
   * get().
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
