package li.yapp.sdk.features.form2.presentation.viewmodel.validator;

import di.Provider;

import android.app.Application;

import inject.DependencyProvider;

/**
 * Each get() creates a new InputSelectComponentValidator. It reads the Application from the
 * provider every time, and the cast fails if the provider yields anything else.
 */
public final class InputSelectComponentValidator_Factory implements Provider {
  public final DependencyProvider applicationProvider;

  public InputSelectComponentValidator_Factory(DependencyProvider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputSelectComponentValidator get() {
    return newInstance((Application) applicationProvider.get());
  }

  public static InputSelectComponentValidator_Factory create(
      DependencyProvider applicationProvider) {
    return new InputSelectComponentValidator_Factory(applicationProvider);
  }

  public static InputSelectComponentValidator newInstance(Application application) {
    return new InputSelectComponentValidator(application);
  }
}
