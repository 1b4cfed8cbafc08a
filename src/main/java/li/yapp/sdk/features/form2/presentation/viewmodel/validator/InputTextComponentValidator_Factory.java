package li.yapp.sdk.features.form2.presentation.viewmodel.validator;

import di.Provider;

import android.app.Application;

import inject.DependencyProvider;

/**
 * Each get() creates a new InputTextComponentValidator. It reads the Application from the provider
 * every time, and the cast fails if the provider yields anything else.
 */
public final class InputTextComponentValidator_Factory implements Provider {
  public final DependencyProvider applicationProvider;

  public InputTextComponentValidator_Factory(DependencyProvider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputTextComponentValidator get() {
    return newInstance((Application) applicationProvider.get());
  }

  public static InputTextComponentValidator_Factory create(DependencyProvider applicationProvider) {
    return new InputTextComponentValidator_Factory(applicationProvider);
  }

  public static InputTextComponentValidator newInstance(Application application) {
    return new InputTextComponentValidator(application);
  }
}
