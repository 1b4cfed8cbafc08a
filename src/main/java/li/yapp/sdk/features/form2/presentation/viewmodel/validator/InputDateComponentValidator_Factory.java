package li.yapp.sdk.features.form2.presentation.viewmodel.validator;

import di.Provider;

import android.app.Application;

import inject.DependencyProvider;

/**
 * Each get() creates a new InputDateComponentValidator. It reads the Application from the provider
 * every time, and the cast fails if the provider yields anything else.
 */
public final class InputDateComponentValidator_Factory implements Provider {
  public final DependencyProvider applicationProvider;

  public InputDateComponentValidator_Factory(DependencyProvider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputDateComponentValidator get() {
    return newInstance((Application) applicationProvider.get());
  }

  public static InputDateComponentValidator_Factory create(
      DependencyProvider applicationProvider) {
    return new InputDateComponentValidator_Factory(applicationProvider);
  }

  public static InputDateComponentValidator newInstance(Application application) {
    return new InputDateComponentValidator(application);
  }
}
